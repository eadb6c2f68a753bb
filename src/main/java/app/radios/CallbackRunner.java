package app.radios;

import callback.SplashCallback;

/**
 * The splash's fallback timeout: finishes the splash through its callback.
 */
public final class CallbackRunner implements Runnable {
    /**
     * The callback comes from the callback package, not from app.callbacks.
     */
    public final SplashCallback callback;

    public CallbackRunner(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each run calls onSplashFinished once.
        callback.onSplashFinished();
    }
}
