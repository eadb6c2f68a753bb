/*
 * Handles the sleep-timer alarms. On "alarmForShutDown" it stops RadiophonyService if
 * ActivityManager lists it among running services, and it tells MainActivity to switch playback
 * off. On "alarmCancel" it only shows a toast. For either action, it then clears the saved timer
 * flag and wake time in PrefsStore.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.radio.PrefsStore;

public class SleepTimerBroadCastReceiver extends BroadcastReceiver {

    public PrefsStore prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                prefs = new PrefsStore(context);
                // A null action throws here, and the catch skips the reset at the end.
                if (intent.getAction().equals("alarmForShutDown")) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    boolean isServiceRunning = false;
                    // Integer.MAX_VALUE asks for every entry the system reports, and each one is
                    // matched by class name.
                    for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                        if (RadiophonyService.class.getName().equals(service.service.getClassName())) {
                            isServiceRunning = true;
                        }
                    }

                    if (isServiceRunning) {
                        Toast.makeText(context, "player service shutDown", Toast.LENGTH_SHORT).show();
                        Intent playerService = new Intent(context, RadiophonyService.class);
                        context.stopService(playerService);
                        if (MainActivity.getInstance() != null)
                            MainActivity.getInstance().togglePlayback(false);
                    }

                } else if (intent.getAction().equals("alarmCancel")) {
                    Toast.makeText(context, "Sleep timer Cancel", Toast.LENGTH_SHORT).show();
                }
                // reset the saved sleep timer state
                prefs.putBoolean("isSleepTimeIsSet", false);
                prefs.putLong("timerWillWakeUpAfterThisTime", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
