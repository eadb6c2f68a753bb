/*
 * Exercises RadiophonyService playback from the UI. A play tap records a service start request,
 * runService builds the service from that request, and the tests then wait on the player's
 * playback state. Through Robolectric shadows they observe the notification, audio focus, the
 * Wi-Fi lock, broadcast receivers and the phone listener. Tests read RadiophonyService's
 * class-level radio, sourceType and loadingDialog directly. Each test ends by calling onDestroy
 * itself, because Robolectric records a stop request without destroying the service.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.example.item.ItemRadio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import app.ads.CityRadioAdapter2;
import app.radio.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    /**
     * Reads the drawable resource id an ImageView was set from, so tests compare icons by
     * R.drawable id, such as pause against play.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the play button of the first row in the city detail list. The row must already be
     * laid out, or no holder is found.
     */
    static ImageView rowPlayButton(ActivityCityDetail detail) {
        return ((CityRadioAdapter2.RadioViewHolder) detail.radioList.findViewHolderForAdapterPosition(0)).playButton;
    }

    /** Android's part: creates and starts the service that the app asked for. */
    static RadiophonyService runService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not run a requested service itself. This waits until the app has asked
        // for one, then creates it from that same intent and calls onStartCommand with flags 0 and
        // start id 1.
        Host.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<RadiophonyService> controller =
                Robolectric.buildService(RadiophonyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return controller.get();
    }

    /** Plays Bogota's first station from the main screen until it is ready. */
    static RadiophonyService playFromMain(MainActivity main) throws Exception {
        // The station and source type 1 must be configured before togglePlayback(true) asks for
        // the service to start.
        RadiophonyService.configure(main, new ItemRadio("1", "Bogota Stereo 88.9", "http://radio-api.example/stream/1",
                "", "", "", "1", "Bogota"), 1);
        main.togglePlayback(true);
        RadiophonyService service = runService();
        // Callers get a service whose player has reached state 3, the state this helper's doc
        // comment calls ready.
        Host.waitFor(() -> service.player.getPlaybackState() == 3);
        return service;
    }

    @Test
    public void aCityRowPlaysToReadyThenStopsWhenTappedAgain() throws Exception {
        // The first city of the main list is stored in AppConfig.selectedCity before the detail
        // activity is built, and that screen lists this city's stations.
        AppConfig.selectedCity = Host.radioList(Host.main()).cityAdapter.cities.get(0);
        ActivityCityDetail detail = Robolectric.buildActivity(ActivityCityDetail.class).setup().get();
        rowPlayButton(detail).performClick();
        RadiophonyService service = runService();
        // A play started from a city detail row sets sourceType 2, while the main screen's city
        // strip sets 1, as RadioListTest checks.
        assertEquals(2, RadiophonyService.sourceType);
        // While the stream loads, the loading dialog names the station.
        assertEquals("Loading Bogota Stereo 88.9...", shadowOf(RadiophonyService.loadingDialog).getMessage().toString());

        // Waits until the player is ready and the row icon has switched to pause; either condition
        // alone would not show that the row reflects playback.
        Host.waitFor(() -> service.player.getPlaybackState() == 3 && icon(rowPlayButton(detail)) == R.drawable.pause);
        assertFalse(RadiophonyService.loadingDialog.isShowing());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Bogota Stereo 88.9", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop", notification.actions[0].title);
        assertEquals(NotificationManager.IMPORTANCE_LOW, ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(notification.getChannelId()).getImportance());
        // Exactly one Wi-Fi lock is held while the stream plays.
        assertEquals(1, shadowOf((WifiManager) detail.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getActiveLockCount());
        assertEquals(R.drawable.pause, icon(detail.playButton));

        // Takes the listener from the app's last audio focus request and delivers focus changes by
        // hand. Loss pauses playback, ducking lowers the volume to 0.1, and regaining focus
        // resumes at volume 1.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) detail.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.player.playWhenReady);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, service.player.volume, 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.player.playWhenReady);
        assertEquals(1f, service.player.volume, 0);
        // ACTION_AUDIO_BECOMING_NOISY, which the platform sends when audio output is about to move
        // to the speaker, must pause playback.
        detail.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Host.waitFor(() -> !service.player.playWhenReady);

        // A second tap on the same row asks for the service to stop instead of restarting it.
        rowPlayButton(detail).performClick();
        assertEquals(RadiophonyService.class.getName(), shadowOf(detail).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.play, icon(detail.playButton));
        // After the manual onDestroy, the noisy receiver must be gone and the phone listener left
        // registered with LISTEN_NONE, which is how a TelephonyManager listener stops receiving
        // events.
        service.onDestroy();
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(detail.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).isEmpty());
        TelephonyManager telephony = (TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE);
        assertSame(service.phoneStateListener, shadowOf(telephony).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void aStationOffTheAirShowsTheToastAndDropsTheLoadingDialog() throws Exception {
        MainActivity main = Host.main();
        RadiophonyService.configure(main, new ItemRadio("31", "Pacifico FM 92.5", "http://radio-api.example/stream/31",
                "", "", "", "3", "Cali"), 1);
        main.togglePlayback(true);
        RadiophonyService service = runService();
        // State 2 is reached while the loading dialog is still showing.
        Host.waitFor(() -> service.player.getPlaybackState() == 2);
        ProgressDialog buffering = RadiophonyService.loadingDialog;
        assertTrue(buffering.isShowing());
        // The off-air toast goes together with dismissing the loading dialog.
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The radio is off or not working Right now Try later"));
        assertFalse(buffering.isShowing());
        // One retry, which fails too; then no more attempts.
        int toasts = ShadowToast.shownToastCount();
        Host.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // A quiet period of 2.5 seconds after the retry's toast must add no third toast and leave
        // the loading dialog hidden.
        long end = System.currentTimeMillis() + 2500;
        Host.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(RadiophonyService.loadingDialog.isShowing());
        service.onDestroy();
    }

    @Test
    public void withAdsDisabledOrAdFreeEveryPlayTapStartsTheService() throws Exception {
        MainActivity main = Host.main();
        RadiophonyService.configure(main, new ItemRadio("1", "Bogota Stereo 88.9", "http://radio-api.example/stream/1",
                "", "", "", "1", "Bogota"), 1);
        try {
            // Each tap picks the ad path at random, so many taps take it.
            for (int i = 0; i < 60; i++) {
                // Even iterations disable ads and odd ones mark the user ad-free. playing follows
                // the ad-disabled flag, so every combination used here is tried many times.
                MyApplication.isAdDisabled = i % 2 == 0;
                MyApplication.isAdFree = !MyApplication.isAdDisabled;
                AppConfig.playing = MyApplication.isAdDisabled;
                main.togglePlayback(true);
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedService also removes the request it returns, so each iteration
                // checks a new one.
                assertNotNull(shadowOf(main.getApplication()).getNextStartedService());
            }
        } finally {
            // These flags are static, so they are restored even on failure and other tests do not
            // inherit them.
            MyApplication.isAdDisabled = false;
            MyApplication.isAdFree = false;
            AppConfig.playing = false;
        }
    }

    @Test
    public void theNotificationsStopActionStopsTheService() throws Exception {
        MainActivity main = Host.main();
        // With no station configured, the play button only shows a toast.
        main.playButton.performClick();
        assertEquals("No Radio to play", ShadowToast.getTextOfLatestToast());

        RadiophonyService service = playFromMain(main);
        assertEquals("Bogota Stereo 88.9", main.playerName.getText().toString());
        assertEquals(R.drawable.pause, icon(main.playButton));

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Feeds the notification's first action intent, the Stop action, back into onStartCommand
        // with start id 2, as a tap would. The service must then ask to stop itself.
        service.onStartCommand(shadowOf(notification.actions[0].actionIntent).getSavedIntent(), 0, 2);
        assertEquals(RadiophonyService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.onDestroy();
    }
}
