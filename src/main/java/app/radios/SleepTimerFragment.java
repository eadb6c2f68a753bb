/*
 * Lets the user pick a time at which the radio shuts down, and schedules a broadcast to
 * SleepTimerBroadCastReceiver for that time through AlarmManager. On view creation it reads the
 * saved timer state from PrefsStore to set the title, then opens a 24-hour TimePickerDialog at
 * once. A time earlier than now is rejected with a toast and the picker is reopened. If an earlier
 * alarm time is stored, a dialog offers to cancel that alarm or replace it. Otherwise
 * scheduleShutdown stores the time and sets the alarm. The preference keys are shared between
 * these paths, and the action "alarmForShutDown" with request code 12 lets the cancel path match
 * the alarm that was set.
 */
package app.radios;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.SleepTimerBroadCastReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.radio.PrefsStore;

public class SleepTimerFragment extends Fragment implements View.OnClickListener {
    public Activity activity;
    public PrefsStore sleepPrefs;
    public TextView titleText;
    /**
     * Current hour and minute, used only as the picker's starting value.
     */
    public int pickerHour;
    public int pickerMinute;
    /**
     * Today's date with the chosen hour and minute; seconds and milliseconds stay those of the
     * moment it was created.
     */
    public Calendar selectedTime;
    public boolean isSleepTimeSet;
    /**
     * Last stored shutdown time, shown in the title without zero padding, for example "22 : 5".
     */
    public int savedHour;
    public int savedMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_sleep_timer, container, false);
        sleepPrefs = new PrefsStore(activity);
        titleText = (TextView) view.findViewById(R.id.txt_timerTitle);
        savedHour = sleepPrefs.getInt("timeSelectedIs_hr");
        savedMinute = sleepPrefs.getInt("timeSelectedIs_min");

        // to get whether sleep timer is on or off
        isSleepTimeSet = (sleepPrefs.prefs = sleepPrefs.context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE))
                .getBoolean("isSleepTimeIsSet", false);
        // The flag is read through SharedPreferences opened directly on the store's context, and
        // those preferences are also assigned into sleepPrefs.prefs.
        if (!isSleepTimeSet) {
            titleText.setText("Please set sleepTimer");
        } else {
            titleText.setText("Radio will shutDown at " + savedHour + " : " + savedMinute);
        }

        showTimePicker();
        return view;
    }

    /**
     * Resets the toolbar title to the app name and replaces frame_nav with a new
     * RadioListFragment; any exception, such as the host not being a MainActivity or the fragment
     * being detached, is printed and ignored.
     */
    public void returnToHome() {
        try {
            ((MainActivity) activity).toolbar.setTitle(activity.getResources().getString(R.string.app_name));
            FragmentManager fm = getActivity().getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.frame_nav, new RadioListFragment(), null).commit();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showTimePicker() {
        // Captured once and final, so the OK listener below compares against this same instant,
        // not against the moment its button is pressed.
        final Calendar now = Calendar.getInstance();
        pickerHour = now.get(Calendar.HOUR_OF_DAY);
        pickerMinute = now.get(Calendar.MINUTE);
        // The picker starts at the current time, and the final true selects 24-hour mode.
        TimePickerDialog timePicker =
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectedTime = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectedTime.set(Calendar.MINUTE, minute);
                        // Times earlier today are rejected and are not moved to tomorrow: at
                        // 23:10, picking 00:30 gives 00:30 today, which is earlier, so the toast
                        // shows.
                        boolean ok = selectedTime.getTimeInMillis() >= now.getTimeInMillis();
                        if (ok) {
                            // A stored epoch time of 0 means no timer is pending; the cancel path
                            // writes 0 back.
                            long alarmScheduledTime = (sleepPrefs.prefs = sleepPrefs.context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE))
                                    .getLong("timerWillWakeUpAfterThisTime", 0);
                            if (alarmScheduledTime != 0) {
                                //showDialog then start alarm timer
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                String updatedTime = sdf.format(new Date(alarmScheduledTime));
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                String message = "Do you need to update sleep Timer  which is set to " + updatedTime;
                                builder.setMessage(message);
                                // Cancels the pending alarm and clears the stored state, so the
                                // chosen time is not scheduled.
                                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // cancel task and set preference to false
                                        // cancel earlier alarm
                                        AlarmManager alarmMgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                                        //intent
                                        Intent intent = new Intent(activity, SleepTimerBroadCastReceiver.class);
                                        intent.setAction("alarmForShutDown");

                                        // Built from the same component, action and request code
                                        // as in scheduleShutdown, so this PendingIntent matches
                                        // that alarm and cancel removes it.
                                        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity,
                                                12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        alarmMgr.cancel(pendingIntent);
                                        // Hour and minute are read again from preferences, so the
                                        // toast names the timer being cancelled.
                                        Toast.makeText(activity, "Sleep timer Cancel for time  " + sleepPrefs.getInt("timeSelectedIs_hr") + " :" + sleepPrefs.getInt("timeSelectedIs_min"), Toast.LENGTH_LONG).show();
                                        sleepPrefs.putBoolean("isSleepTimeIsSet", false);
                                        // Writing 0 makes the next pick skip this dialog and
                                        // schedule directly.
                                        sleepPrefs.putLong("timerWillWakeUpAfterThisTime", 0);
                                        dialog.dismiss();
                                    }
                                };
                                builder.setNegativeButton("Cancel", cancelListener);
                                // Schedules the new time, which replaces the earlier alarm because
                                // the PendingIntent matches.
                                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // schedule the new time if it is still in the future
                                        boolean ok = (selectedTime.getTimeInMillis() >= now.getTimeInMillis());
                                        if (ok) {
                                            scheduleShutdown(SleepTimerFragment.this, hourOfDay, minute);
                                        } else {
                                            Toast.makeText(activity, "Invalid Time you can not set time before current time", Toast.LENGTH_LONG).show();
                                            showTimePicker();
                                        }
                                        dialog.dismiss();
                                    }
                                };
                                builder.setPositiveButton("Ok", okListener);
                                final AlertDialog dialog = builder.create();
                                dialog.show();
                            } else {
                                // No timer is stored, so the new one is scheduled without asking.
                                scheduleShutdown(SleepTimerFragment.this, hourOfDay, minute);
                            }
                        } else {
                            Toast.makeText(activity, "Invalid Time you can not set time before current time", Toast.LENGTH_LONG).show();
                            showTimePicker();
                        }
                    }
                }, pickerHour, pickerMinute, true);

        // Runs when the picker closes, returning to the radio list.
        timePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                returnToHome();
            }
        });
        timePicker.show();
        // Back presses and outside touches can no longer close the picker; it closes only through
        // its own buttons.
        timePicker.setCancelable(false);
    }

    /**
     * Static and driven through the passed fragment: it rebuilds selectedTime and checks it
     * against a fresh clock reading, because time may have passed while a dialog was open. For
     * example, picking 22:30 at 22:29 and confirming at 22:31 fails the check, so the toast shows
     * and nothing is stored or scheduled.
     */
    public static void scheduleShutdown(SleepTimerFragment fragment, int hourOfDay, int minute) {
        fragment.selectedTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        fragment.selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        fragment.selectedTime.set(Calendar.MINUTE, minute);

        if (fragment.selectedTime.getTimeInMillis() >= now.getTimeInMillis()) {
            // Built from the Calendar fields without zero padding, for example "7 : 5".
            String time = "" + fragment.selectedTime.get(Calendar.HOUR_OF_DAY) + " : " + fragment.selectedTime.get(Calendar.MINUTE);
            PrefsStore prefsStore = new PrefsStore(fragment.activity);
            prefsStore.putBoolean("isSleepTimeIsSet", true);
            prefsStore.putInt("timeSelectedIs_hr", fragment.selectedTime.get(Calendar.HOUR_OF_DAY));
            prefsStore.putInt("timeSelectedIs_min", fragment.selectedTime.get(Calendar.MINUTE));
            // The absolute epoch time is stored; showTimePicker reads it back to find a pending
            // timer.
            prefsStore.putLong("timerWillWakeUpAfterThisTime", fragment.selectedTime.getTimeInMillis());
            Toast.makeText(fragment.activity, "Alarm set at " + time, Toast.LENGTH_LONG).show();

            //intent
            Intent intent = new Intent(fragment.activity, SleepTimerBroadCastReceiver.class);
            intent.setAction("alarmForShutDown");
            // Action "alarmForShutDown" and request code 12 must match the cancel path, or that
            // cancel would not find this alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.activity, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // set alarmTime
            ((AlarmManager) fragment.activity.getSystemService(Context.ALARM_SERVICE))
                    .set(AlarmManager.RTC_WAKEUP, fragment.selectedTime.getTimeInMillis(), pendingIntent);
            fragment.returnToHome();
        } else {
            Toast.makeText(fragment.activity, "Invalid Time you can not set time before current time", Toast.LENGTH_LONG).show();
        }
    }
}
