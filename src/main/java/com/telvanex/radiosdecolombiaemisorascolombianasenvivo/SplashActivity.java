/*
 * Shows the splash screen and computes a grid item width for AppConfig. After a 2.8 s countdown it
 * opens MainActivity, sometimes after an interstitial ad. With ads enabled, a random value from 1
 * to 50 decides: 30 of the 50 values take the ad path, and the rest open MainActivity at once. On
 * the ad path, the ad closing, the ad failing to load, or a fallback posted on handler runs the
 * callback that opens MainActivity. onDestroy clears both the handler and the timer.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import ads.AdRequests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import sdk.SdkInitializer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.wang.avi.AVLoadingIndicatorView;

import app.radio.AppConfig;
import app.radio.NetworkUtils;

import app.radios.CallbackRunner;
import app.radios.SplashTimeoutTask;

import callback.SplashCallback;

public class SplashActivity extends BaseActivity {

    public Handler handler = new Handler();
    /**
     * Delay before the fallback on handler runs the callback, in case the ad never opens.
     */
    public long delayMillis = 10000;
    public String tag = "";
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    public NetworkUtils networkUtils;
    public CountDownTimer countDownTimer;
    public static final int flags = 0;

    @BindView(R.id.progressBar1)
    public AVLoadingIndicatorView mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this);
        SdkInitializer.initialize();
        networkUtils = new NetworkUtils(SplashActivity.this);
        // Three density-independent pixels converted to pixels, used as the gap between grid
        // items.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        // Find the dimensions of the display.
        Display d = ((WindowManager) networkUtils.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.graphics.Point point = new android.graphics.Point();
        point.x = d.getWidth();
        point.y = d.getHeight();
        // Two items per row minus three gaps: a 1080 px wide display at density 3 gives px 9 and
        // (1080 - 27) / 2 = 526.
        AppConfig.itemWidth = (int) ((point.x - (3 * px)) / 2);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // An integer from 1 to 50; 1 to 30 leads to the ad path below.
        final int randomValue = (int) (Math.random() * 50 + 1);

        countDownTimer = new SplashCountDownTimer() {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                new SplashTimeoutTask(this).onTimeout();
                // When ads are disabled, no ad is loaded and the main screen opens at once.
                if (MyApplication.isAdDisabled) {
                    showAdThenProceed(false, new SplashCallback() {
                        @Override
                        public void onSplashFinished() {
                            openMain();
                        }
                    });
                } else {
                    if (randomValue <= 30) {
                        showAdThenProceed(true, new SplashCallback() {
                            @Override
                            public void onSplashFinished() {
                                openMain();
                            }
                        });
                    } else {
                        openMain();
                    }
                }
            }

        }.start();
    }


    /**
     * The splash's 2.8 s countdown; its end runs SplashTimeoutTask, then opens the main screen.
     */
    public abstract class SplashCountDownTimer extends CountDownTimer {
        public final SplashActivity splashActivity = SplashActivity.this;

        public SplashCountDownTimer() {
            // Ticks arrive every 1000 ms, but onTick does nothing, so only onFinish matters.
            super(2800, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending timeout and stops the countdown so that openMain does not run after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void openMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    /**
     * With isInterstitial false the callback runs at once, and it must not be null there, unlike
     * on the ad path.
     */
    public void showAdThenProceed(boolean isInterstitial, final SplashCallback callback) {
        if (isInterstitial) {
            MobileAds.initialize(SplashActivity.this, getResources().getString(R.string.admob_app_id));
            interstitialAd = new InterstitialAd(SplashActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) {
                        callback.onSplashFinished();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (callback != null) {
                        callback.onSplashFinished();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // show only while the app is at least started
                    if (interstitialAd.isLoaded()
                            && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        interstitialAd.show();
                    }
                }

                // An open ad goes on through onAdClosed, so the fallback timeout is dropped.
                @Override
                public void onAdOpened() {
                    handler.removeCallbacksAndMessages(null);
                }

                @Override
                public void onAdClicked() {
                }
            });
            AdRequest adRequest = AdRequests.build(SplashActivity.this);
            interstitialAd.loadAd(adRequest);
            // The ad callbacks and this timeout can both call onSplashFinished; the timeout is
            // removed once the ad opens.
            handler.postDelayed(new CallbackRunner(callback), delayMillis);
        } else {
            callback.onSplashFinished();
        }
    }

}
