/*
 * Failure listener for favourites native ad loads; a failed load leaves the ad row untouched.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class FavouriteAdFailureListener extends AdListener {
    public FavouriteAdFailureListener(FavouriteAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
