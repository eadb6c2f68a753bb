/*
 * Handles Firebase messaging events for the app. When a message arrives, a non-empty data payload
 * schedules a one-shot background job. A notification payload with text is shown as a system
 * notification that opens the main screen. Both steps run in one try block, so an exception from
 * the first skips the second and is only printed.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Collections;
import java.util.List;

import pen.IncomingMessage;

public class XRadioFBMessagingService extends FirebaseMessagingService {

    public XRadioFBMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        handleNewToken();
    }

    @Override
    public void onMessageReceived(IncomingMessage remoteMessage) {
        try {
            // Data is checked first, so a message carrying both data and a notification triggers
            // both, in this order.
            if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                enqueueWorker();
            }
            if (remoteMessage.getNotification() != null) {
                showNotification(remoteMessage.getNotification().body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleNewToken() {
    }

    /**
     * Builds a request for MyWorker and enqueues it through the WorkManager singleton. It throws
     * IllegalStateException if WorkManager was never initialized, and onMessageReceived catches
     * that.
     */
    public final void enqueueWorker(){
        OneTimeWorkRequest simpleRequest = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        List requests = Collections.singletonList(simpleRequest);
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
        }
        workManager.beginWith(requests).enqueue();
    }

    public final void showNotification(String message) {
        try {
            // Null or empty text posts nothing.
            if (TextUtils.isEmpty(message))return;
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the PendingIntent fire once. FLAG_IMMUTABLE stops the receiver
            // from altering its intent, and recent Android versions require one of the mutability
            // flags.
            PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // The package name serves as the channel id, so the builder and the channel created
            // below refer to the same channel.
            String channelId = getPackageName();
            Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(notificationSoundURI);
            notificationBuilder.setContentIntent(pi);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from Android 8.0 (API 26). Repeating the create call with the
            // same id does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId,
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);

                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            }

            Notification notif = notificationBuilder.build();
            if (mNotificationManager != null) {
                // The fixed id 0 means each new notification replaces the previous one instead of
                // stacking.
                mNotificationManager.notify(0, notif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
