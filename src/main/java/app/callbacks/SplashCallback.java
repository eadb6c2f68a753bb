package app.callbacks;

/**
 * Told when the splash countdown has run out.
 */
public interface SplashCallback {
    /**
     * CallbackRunner calls callback.SplashCallback, not this interface.
     */
    void onTimeout();
}
