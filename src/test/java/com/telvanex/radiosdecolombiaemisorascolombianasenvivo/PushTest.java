/*
 * Checks how XRadioFBMessagingService handles incoming push messages. deliver builds a message
 * bundle and hands it to a freshly created service, and the tests then inspect posted
 * notifications or the WorkManager queue. A notification body becomes a notification that opens
 * MainActivity, while a data payload enqueues MyWorker, found by its class-name tag.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.firebase.MyWorker;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.firebase.XRadioFBMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pen.IncomingMessage;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    /** Delivers a push message as the messaging SDK does. */
    static XRadioFBMessagingService deliver(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "radio-api");
        // Arguments come in key, value pairs, so a trailing key without a value would read past
        // the array. A "from" sender is set on every message.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each message gets a newly created service instance, so nothing held in one service
        // object carries over to the next delivery.
        XRadioFBMessagingService service = Robolectric.buildService(XRadioFBMessagingService.class).create().get();
        service.onMessageReceived(new IncomingMessage(bundle));
        return service;
    }

    @Test
    public void aNotificationBodyIsPostedAndOpensTheMainScreen() throws Exception {
        NotificationManager notifications = (NotificationManager) Host.start().getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty body and a message with no keys at all must both post nothing.
        deliver("gcm.notification.body", "");
        deliver();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        deliver("gcm.notification.body", "New stations in Cali");
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New stations in Cali", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataPayloadRunsMyWorkerToSuccess() throws Exception {
        Host.start();
        deliver("station", "31");
        // Waits until exactly one MyWorker job, tagged with its class name, has reached SUCCEEDED.
        Host.waitFor(() -> {
            List<WorkInfo> work = WorkManagerImpl.getInstance().getWorkInfosByTag(MyWorker.class.getName()).get();
            return work.size() == 1 && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
        });
    }
}
