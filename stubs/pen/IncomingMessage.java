// Stand-in for Firebase Cloud Messaging: a received push message, read from its Bundle (keys "gcm.notification.*" form the notification part, other keys the data).
package pen;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IncomingMessage {
    public final Bundle bundle;

    public IncomingMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Unlike the library, "message_type" and "collapse_key" stay in the data here.
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.")) return new Notification(bundle.getString("gcm.notification.body"));
        }
        return null;
    }

    public static class Notification {
        public final String body;

        Notification(String body) {
            this.body = body;
        }
    }
}
