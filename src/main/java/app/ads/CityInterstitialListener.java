package app.ads;

import com.example.item.ItemRadio;
import com.google.android.gms.ads.AdListener;

/**
 * The interstitial before a city-detail station plays: the station plays once the ad is closed,
 * or at once when the ad fails to load.
 */
public class CityInterstitialListener extends AdListener {
    /**
     * Its interstitialAd is the ad this listener shows once it loads.
     */
    public final CityRadioAdapter2 adapter;
    public final ItemRadio itemRadio;

    public CityInterstitialListener(CityRadioAdapter2 adapter, ItemRadio itemRadio) {
        this.adapter = adapter;
        this.itemRadio = itemRadio;
    }

    /**
     * The station plays only after the user closes the ad.
     */
    @Override
    public void onAdClosed() {
        CityRadioAdapter2.playRadio(adapter, itemRadio);
    }

    /**
     * A failed ad also plays the station at once, so it still starts.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        CityRadioAdapter2.playRadio(adapter, itemRadio);
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown only while it reports itself loaded.
        if (adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
        }
    }
}
