/*
 * Ends the splash screen when the SplashCountDownTimer times out: it hides the progress bar if
 * present, hides the play button, shows the current radio and finishes the SplashActivity reached
 * through the timer. Any exception is printed and ignored.
 */
package app.radios;

import android.view.View;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.SplashActivity.SplashCountDownTimer;

import app.callbacks.SplashCallback;

public final class SplashTimeoutTask implements SplashCallback {
    public final SplashCountDownTimer timer;

    @Override
    public final void onTimeout() {
        try {
            if (timer.splashActivity.mProgressBar != null) {
                timer.splashActivity.mProgressBar.hide();
                timer.splashActivity.mProgressBar.setVisibility(View.INVISIBLE);
            }
            timer.splashActivity.playButton.setVisibility(View.GONE);
            timer.splashActivity.showCurrentRadio();
            timer.splashActivity.finish();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public SplashTimeoutTask(SplashCountDownTimer timer) {
        this.timer = timer;
    }
}
