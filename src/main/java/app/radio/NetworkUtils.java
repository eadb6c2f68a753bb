/*
 * Network helpers: a blocking download of a URL's body as a string, and a check for any connected
 * network. Both are static and never touch the context held by instances.
 */
package app.radio;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    public Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    public static String downloadString(String remoteUrl) {
        String result = null;
        HttpURLConnection httpConn = null;
        InputStream instr;

        // Any exception, including one thrown for network use on the main thread, is caught and
        // yields null.
        try {
            httpConn = (HttpURLConnection) new URL(remoteUrl).openConnection();

            int resCode = httpConn.getResponseCode();
            // Only a 200 response produces a result; other codes return null without reading the
            // body.
            if (resCode == HttpURLConnection.HTTP_OK) {
                instr = httpConn.getInputStream();

                ByteArrayOutputStream buff = new ByteArrayOutputStream();
                int n;

                // Reads one byte at a time until read() returns -1 at end of stream.
                while((n=instr.read()) != -1) {
                    buff.write(n);
                }
                // Bytes are decoded with the platform default charset.
                result = new String(buff.toByteArray());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the connection is always released.
            if(httpConn != null) {
                httpConn.disconnect();
            }
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Activity activity) {

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        // Uses the deprecated getAllNetworkInfo, hence the suppression; returns true at the first
        // CONNECTED entry and false if there are none.
        NetworkInfo[] netInfoArr = cm.getAllNetworkInfo();
        if (netInfoArr != null) {
            for (int i = 0; i < netInfoArr.length; i++) {
                if (netInfoArr[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        }
        return false;
    }
}
