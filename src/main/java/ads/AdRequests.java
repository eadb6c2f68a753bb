package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad request for the interstitials of the splash and the main screen.
 */
public class AdRequests {
    /**
     * Each call returns a new default request; the context goes unused.
     */
    public static AdRequest build(Context context) {
        return new AdRequest.Builder().build();
    }
}
