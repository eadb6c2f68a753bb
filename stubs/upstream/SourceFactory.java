// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HTTP data source factory that opens stream connections.
package upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SourceFactory {
    private final String userAgent;

    public SourceFactory(Context context, String userAgent, BandwidthTracker bandwidthTracker) {
        // Context and tracker are ignored; the library's sources report their transfers to the
        // tracker.
        this.userAgent = userAgent;
    }

    public InputStream open(Uri uri) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(String.valueOf(uri)).openConnection();
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
        int code = conn.getResponseCode();
        if (code != 200) {
            conn.disconnect();
            throw new IOException("Response code: " + code + " for " + uri);
        }
        return conn.getInputStream();
    }
}
