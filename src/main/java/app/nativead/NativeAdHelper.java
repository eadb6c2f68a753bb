package app.nativead;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts a loaded native ad into its view and the view into the ad slot.
 */
public class NativeAdHelper {
    public static void populateNativeAdView(FrameLayout container, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // removeAllViews also detaches adView if it was already in this slot, so addView never
        // finds it with a parent.
        adView.setNativeAd(ad);
        container.removeAllViews();
        container.addView(adView);
    }
}
