package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Receives FavouriteAdapter ad load events; a failed load is ignored and the slot stays empty.
 */
public class AdFailureListenerB extends AdListener {
    public AdFailureListenerB(FavouriteAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
