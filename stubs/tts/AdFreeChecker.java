// Stand-in for the billing check of the ad-free purchase: there is no store here, so it always answers not paid.
package tts;

import android.content.Context;

public class AdFreeChecker {
    public static boolean isAdFree(Context context) {
        return false;
    }
}
