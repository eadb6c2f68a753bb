/*
 * Receives a native ad loaded for a favourites-list ad row and passes it to NativeAdHelper,
 * together with that row's frame and the ad view inflated for it. NativeAdHelper then fills the
 * view with the ad and shows it inside the row.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.nativead.NativeAdHelper;

public class FavouriteAdAttachListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FavouriteAdapter owner;
    public final FrameLayout container;
    public final UnifiedNativeAdView adView;

    public FavouriteAdAttachListener(FavouriteAdapter adapter , FrameLayout layout , UnifiedNativeAdView view ) {
        owner = adapter;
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
