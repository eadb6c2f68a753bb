// Stand-in for the media player library (renamed ExoPlayer 2.9.1): utility helpers.
package util;

import android.os.Looper;

public final class Utils {

    private Utils() {
    }

    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
