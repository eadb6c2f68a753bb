/*
 * Tests the sleep timer reached from the drawer. Picking a time in a TimePickerDialog stores the
 * choice in the app's shared preferences and schedules an RTC_WAKEUP alarm aimed at
 * SleepTimerBroadCastReceiver, whose shutdown broadcast stops RadiophonyService. Tests read the
 * preferences file named by PrefsStore and find the timer's alarm among all scheduled alarms by
 * its action. openSleepTimer moves past the two clock-dependent minutes, so 23:59 is later and
 * 0:00 earlier than the current time.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

import app.radio.PrefsStore;
import app.radios.RadioListFragment;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    /** Opens the sleep timer from the drawer; at 23:59 and 0:00 it first waits for 0:01, so that 23:59 is later and 0:00 earlier today. */
    static TimePickerDialog openSleepTimer(MainActivity main) throws Exception {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // At 23:59:20 it sleeps 61 - 20 + 60 = 101 seconds, and at 0:00:20 it sleeps 61 - 20 = 41
        // seconds; both cases end at 0:01:01.
        if (minute == 0 || minute == 23 * 60 + 59) Thread.sleep((61 - now.get(Calendar.SECOND) + (minute == 0 ? 0 : 60)) * 1000L);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_sleep_timer, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the time and presses the positive button. Idling then runs what the app does next, such
     * as a toast, the alarm set-up or another dialog.
     */
    static void pick(TimePickerDialog picker, int hour, int minute) {
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(Context context) {
        // Opens the same preferences file that PrefsStore writes, by its prefsName.
        return context.getSharedPreferences(new PrefsStore(context).prefsName, Context.MODE_PRIVATE);
    }

    /** The alarm of the sleep timer (WorkManager keeps one of its own). */
    static ShadowAlarmManager.ScheduledAlarm shutdownAlarm(Context context) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Alarms without a PendingIntent or with another action are skipped; null means no
            // shutdown alarm is scheduled.
            if (alarm.operation != null && "alarmForShutDown".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
        }
        return null;
    }

    @Test
    public void aLaterTimeSetsTheShutdownAlarmAndAnExistingTimerAsksFirst() throws Exception {
        MainActivity main = Host.main();
        pick(openSleepTimer(main), 23, 59);
        assertEquals("Alarm set at 23 : 59", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = prefs(main);
        assertTrue(prefs.getBoolean("isSleepTimeIsSet", false));
        assertEquals(23, prefs.getInt("timeSelectedIs_hr", 0));
        assertEquals(59, prefs.getInt("timeSelectedIs_min", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = shutdownAlarm(main);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm fires at the wall-clock millisecond time stored under
        // timerWillWakeUpAfterThisTime.
        assertEquals(prefs.getLong("timerWillWakeUpAfterThisTime", 0), alarm.getTriggerAtMs());
        assertEquals(SleepTimerBroadCastReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // After a time is set, the app returns to the radio list.
        assertTrue(main.fragmentManager.findFragmentById(R.id.frame_nav) instanceof RadioListFragment);
        assertEquals("Online Radio", main.toolbar.getTitle());

        TimePickerDialog picker = openSleepTimer(main);
        // With a timer already set, the title text shows the stored shutdown time before anything
        // new is picked.
        assertEquals("Radio will shutDown at 23 : 59", ((TextView) main.findViewById(R.id.txt_timerTitle)).getText().toString());
        pick(picker, 23, 59);
        // Picking again while a timer exists brings up an androidx confirmation dialog. Its
        // negative button cancels the alarm, sets the flag to false and resets the stored time to
        // 0.
        androidx.appcompat.app.AlertDialog update = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shutdownAlarm(main));
        assertFalse(prefs.getBoolean("isSleepTimeIsSet", true));
        assertEquals(0, prefs.getLong("timerWillWakeUpAfterThisTime", -1));
    }

    @Test
    public void anEarlierTimeIsRefusedAndThePickerComesBack() throws Exception {
        MainActivity main = Host.main();
        TimePickerDialog picker = openSleepTimer(main);
        pick(picker, 0, 0);
        assertEquals("Invalid Time you can not set time before current time", ShadowToast.getTextOfLatestToast());
        // The refused picker is replaced by a new one that is showing, so another time can be
        // chosen.
        assertNotSame(picker, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shutdownAlarm(main));
        assertFalse(prefs(main).getBoolean("isSleepTimeIsSet", false));
    }

    @Test
    public void theShutdownBroadcastStopsARunningService() throws Exception {
        MainActivity main = Host.main();
        Application app = main.getApplication();
        RadiophonyService service = PlayTest.playFromMain(main);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RadiophonyService.class);
        // The shadow ActivityManager is told that RadiophonyService is running, and the timer flag
        // is set, so the broadcast finds both a running service and a set timer.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new PrefsStore(app).putBoolean("isSleepTimeIsSet", true);

        // Sends an explicit intent to the receiver with the action alarmForShutDown, the same
        // action shutdownAlarm matches on.
        app.sendBroadcast(new Intent(app, SleepTimerBroadCastReceiver.class).setAction("alarmForShutDown"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player service shutDown", ShadowToast.getTextOfLatestToast());
        // The receiver must ask to stop the service, reset the play icon and clear the flag.
        // onDestroy is then called by hand, because the stop request alone does not destroy the
        // service.
        assertEquals(RadiophonyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.play, PlayTest.icon(main.playButton));
        assertFalse(prefs(app).getBoolean("isSleepTimeIsSet", true));
        service.onDestroy();
    }
}
