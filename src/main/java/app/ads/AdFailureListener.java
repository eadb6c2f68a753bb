/*
 * Failure listener for native ad loads; a failed load leaves the ad row as it was.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class AdFailureListener extends AdListener {
    public AdFailureListener(CityRadioAdapter2 adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
