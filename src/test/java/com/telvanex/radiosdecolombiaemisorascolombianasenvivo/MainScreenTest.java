/*
 * Drives MainActivity under Robolectric through drawer navigation, the back-key exit prompt, the
 * launch-counted rate dialog and the consent form shown to a new user. Each test gets its activity
 * from Host, and Host.stop runs after every test. Dialogs are found through Robolectric's shadow
 * registries. The main looper is idled after each click so that posted fragment transactions and
 * dialog callbacks finish before anything is asserted.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.radios.FavoritesFragment;
import app.radios.RadioListFragment;
import app.radios.SleepTimerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void tearDown() {
        // JUnit runs this after each test, whether it passed or failed.
        Host.stop();
    }

    /**
     * Taps a drawer entry by menu id, then checks both the fragment in frame_nav and the toolbar
     * title. The looper idle in between lets the fragment change commit before it is read.
     */
    static void select(MainActivity main, int item, Class<?> screen, String title) {
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isInstance(main.fragmentManager.findFragmentById(R.id.frame_nav)));
        assertEquals(title, main.toolbar.getTitle());
    }

    @Test
    public void theDrawerSwitchesScreensAndBackAsksBeforeLeaving() throws Exception {
        MainActivity main = Host.main();
        select(main, R.id.nav_favorites, FavoritesFragment.class, "Favourites");
        select(main, R.id.nav_sleep_timer, SleepTimerFragment.class, "Sleep timer");
        // Choosing the sleep timer also opens its picker dialog, which is dismissed here before
        // the next drawer entry is chosen.
        ShadowDialog.getLatestDialog().dismiss();
        select(main, R.id.nav_radios, RadioListFragment.class, "Online Radio");

        // A true return means the activity consumed the back key and showed its exit prompt
        // instead of closing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(exit).getMessage().toString());
        // The negative button keeps the activity alive. The second back press below must open a
        // fresh prompt, whose positive button finishes the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Brings the main screen back to the front the given number of times (each is a counted launch). */
    static DialogFragment relaunch(ActivityController<MainActivity> controller, int times) {
        for (int i = 0; i < times; i++) {
            // One pause, stop, start, resume cycle sends the activity to the background and back
            // once. The dialog is looked up by its tag only after the last cycle.
            controller.pause().stop().start().resume();
        }
        return (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("plain-dialog");
    }

    @Test
    public void theRateDialogShowsOnThe32ndLaunchAndNeverAfterOptingOut() throws Exception {
        Host.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() counts as launch 1, so 30 relaunches reach launch 31 with no dialog, and one
        // more reaches 32, where the plain-dialog fragment appears.
        assertNull(relaunch(controller, 30));
        DialogFragment rate = relaunch(controller, 1);
        assertNotNull(rate);
        // FlO.Js25.LYAtR is expected to be 0 at the moment the dialog shows.
        assertEquals(0, FlO.Js25.LYAtR);
        AlertDialog dialog = (AlertDialog) rate.getDialog();
        assertEquals("Online Radio", shadowOf(dialog).getTitle().toString());
        // The negative button is the opt-out named in the test title. After it is pressed and the
        // dialog is dismissed, 40 further relaunches must show no dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        rate.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(relaunch(controller, 40));
    }

    @Test
    public void theConsentFormShowsAtTheStartForANewUser() throws Exception {
        Host.main();
        boolean shown = false;
        // getShownDialogs lists every dialog shown so far, not only the latest. The check
        // therefore also requires isShowing and matches the privacy policy address in the message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && String.valueOf(shadowOf((AlertDialog) dialog).getMessage())
                    .contains("http://radio-api.example/privacy.html")) shown = true;
        }
        assertTrue(shown);
    }
}
