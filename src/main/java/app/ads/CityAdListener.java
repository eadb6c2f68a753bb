/*
 * Listens for native ad events from the city list and does nothing when an ad fails to load.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class CityAdListener extends AdListener
{
    public CityAdListener(CityListAdapter cityListAdapter) {}

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
