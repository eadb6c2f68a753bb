/*
 * Receives a native ad loaded for one city-list ad row and passes it to NativeAdHelper, together
 * with that row's frame and the ad view inflated for it, so the ad is shown inside the row.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.nativead.NativeAdHelper;

public class CityAdAttachListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener  {
    public final FrameLayout container;
    public final UnifiedNativeAdView adView;
    public final CityRadioAdapter2 adapter;

    public CityAdAttachListener(CityRadioAdapter2 owner, FrameLayout layout, UnifiedNativeAdView view) {
        adapter = owner;
        container = layout;
        adView = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Without a container there is nowhere to place the ad, so the loaded ad is dropped.
        if (container == null) return;
        NativeAdHelper.populateNativeAdView(container, unifiedNativeAd, adView);
    }
}
