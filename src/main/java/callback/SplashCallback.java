package callback;

/**
 * Told when the splash screen is done (its ad closed, failed or timed out).
 */
public interface SplashCallback {
    /**
     * CallbackRunner calls this when the splash's fallback timeout fires.
     */
    void onSplashFinished();
}
