package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Receives the banner's load events; a failed load is ignored and the banner stays empty.
 */
public class AdLoadListener extends AdListener {
    /**
     * The context is accepted but not kept; nothing here reads it.
     */
    public AdLoadListener(Context context) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
