/*
 * Runs the radio app's main screen. It sets up ad consent, analytics, the banner ad, the
 * navigation drawer and the player button, then shows the station list in frame_nav and, when a
 * network is available, downloads JSON from AppConfig.apiUrl on a background task. Playback goes
 * through RadiophonyService: the play button and togglePlayback start or stop that service, and
 * some starts first load an interstitial whose close or load failure starts the service instead.
 * The static instance is set in onCreate so other classes can reach the activity through
 * getInstance. onStart decides whether to show a rating dialog, and the back key asks before
 * finishing.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import Er4.qRUL;
import Er4.yXB3;

import ads.AdLoadListener;
import app.radios.FavoritesFragment;
import app.radios.RadioListFragment;
import app.radios.SleepTimerFragment;

import ads.AdRequests;
import app.data.RadioDbHelper;
import app.radio.AppConfig;
import app.radio.ConsentUpdateListener;
import app.radio.NetworkUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import c6s.gJ4C;

import com.example.item.ItemAbout;
import com.example.item.ItemRadio;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uR3.Vk7w;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Assigned in onCreate and not cleared in onDestroy, so getInstance returns the most recently
     * created activity, or null before the first onCreate.
     */
    public static MainActivity instance;

    public AdView adView;

    /**
     * Replaced by a new object on every loadInterstitialAd call. Its listener starts the radio
     * service when the ad closes or fails to load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shown in RadioListTask.onPreExecute and dismissed in onPostExecute. It is not cancelable, so
     * the user waits until the download returns.
     */
    public ProgressDialog progressDialog;

    public Toolbar toolbar;

    public DrawerLayout drawerLayout;

    public NavigationView navigationView;

    public FragmentManager fragmentManager;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * Created in onCreate, which then copies the bundled database out of the app's assets.
     */
    public RadioDbHelper radioManager;

    public String firebaseTokenLabel = " FireBase token";

    public static synchronized MainActivity getInstance() {
        return instance;
    }

    /**
     * The name becomes the fragment's tag. commit() only schedules the swap, so the new fragment
     * is attached after the current call returns, not inside this method.
     */
    public void showFragment(Fragment fragment, String name, FragmentManager fm) {
        // Replace the fragment shown in frame_nav, with the fragment-open transition
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.frame_nav, fragment, name);
        ft.commit();

    }

    /**
     * The pause icon needs both the caller's flag and the service's own state. For example, (true,
     * service stopped) still shows play.
     */
    public void updatePlayButton(Boolean isPlaying) {

        if (isPlaying && RadiophonyService.getInstance().isPlaying()) {
            playButton.setImageResource(R.drawable.pause);
        } else {
            playButton.setImageResource(R.drawable.play);
        }
    }

    /**
     * Each call builds a fresh interstitial. The service start and pause icon come from the
     * listener (close or load failure) or, when either ad flag is set, directly below. Any
     * exception is printed and playback is not started by this call.
     */
    public final void loadInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startService(new Intent(MainActivity.this, RadiophonyService.class));
                    playButton.setImageResource(R.drawable.pause);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    startService(new Intent(MainActivity.this, RadiophonyService.class));
                    playButton.setImageResource(R.drawable.pause);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // Both ad flags are read again at load time, so an ad-free state set after the
                    // request was sent keeps the ad from showing.
                    if (!MyApplication.isAdDisabled && !MyApplication.isAdFree) {
                        if (interstitialAd.isLoaded()) {
                            // only show while the process is at least started
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                interstitialAd.show();
                            }
                        }
                    }
                }
            });

            // When ads are off, no request is made, so none of the listener callbacks above will
            // run: playback starts at once.
            if (!MyApplication.isAdDisabled && !MyApplication.isAdFree) {
                // The interstitial request comes from AdRequests.build, while the banner in
                // onCreate uses a plain AdRequest.Builder.
                AdRequest adRequest = AdRequests.build(MainActivity.this);
                interstitialAd.loadAd(adRequest);
            } else {
                startService(new Intent(MainActivity.this, RadiophonyService.class));
                playButton.setImageResource(R.drawable.pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the play/pause image is handled. If the service has no radio, a toast is shown and
        // nothing starts.
        if (v.getId() == R.id.imageView_player_play) {
            RadiophonyService player = RadiophonyService.getInstance();
            if (player.getRadio() != null) {
                if (player.isPlaying()) {
                    // Pausing means stopping the service. The icon flips to play at once rather
                    // than waiting for the service to report back.
                    stopService(new Intent(this, RadiophonyService.class));
                    playButton.setImageResource(R.drawable.play);
                } else {
                    // When the service's page count equals AppConfig.pageCount, the service is
                    // started as it is. Otherwise it is reconfigured for the same radio below.
                    if (player.getPageCount() == AppConfig.pageCount) {
                        startService(new Intent(this, RadiophonyService.class));
                    } else {
                        ItemRadio radio = player.getRadio();
                        // The sequence configures with the current page count and starts playback.
                        // If the service then reports playing, it stops it. It then configures
                        // again with page count 1 and starts once more. Each togglePlayback(true)
                        // may load an interstitial instead of starting at once, depending on its
                        // random roll.
                        RadiophonyService.configure(this, radio, AppConfig.pageCount);
                        togglePlayback(true);
                        if (RadiophonyService.getInstance().isPlaying()) {
                            togglePlayback(false);
                        }
                        RadiophonyService.configure(this, radio, 1);
                        togglePlayback(true);
                    }
                }
            } else {
                Toast.makeText(MainActivity.this, "No Radio to play", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this; //It's initial the instance before using.
        String publisherId = getString(R.string.admob_publisher_id);

        // configure consent ads
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The consent status request runs asynchronously and ConsentUpdateListener receives the
        // result, so the ad requests below can go out before it arrives.
        String[] publisherIds = {publisherId};
        ConsentUpdateListener consentInfoUpdateListener = new ConsentUpdateListener(this);
        consentInformation.requestConsentInfoUpdate(publisherIds, consentInfoUpdateListener);

        ysB.m8M8.ViwwL = new ysB.m8M8.K7hx(7, 36);
        // Any exception in this block is printed and ignored, so setup carries on with analytics.
        try {
            HashSet<yXB3> behaviors = qRUL.K7hx3;
            gJ4C.ViwwL();
            Context appContext = qRUL.esrcQ;
            synchronized (LQx.VCZz.esrcQ) {
                new ArrayList<>(LQx.VCZz.OfuR3.values());
            }
            FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get Firebase analytics
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.analytics_item_id_1));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.analytics_item_name_1));

        try {
            // MyApplication.onCreate sets MyApplication.analytics. The try keeps a failure here
            // from stopping the rest of onCreate.
            MyApplication.analytics
                    .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            MyApplication.analytics.setAnalyticsCollectionEnabled(true);
            // The duration is in milliseconds: 1,000,000 ms is about 16.7 minutes of inactivity
            // before a new session starts.
            MyApplication.analytics.setSessionTimeoutDuration(1000000L);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Vk7w store = FirebaseInstanceId.esrcQ;
        FirebaseInstanceId.getInstance(LQx.VCZz.LYAtR()).FrtFp();


        // activity_main is inflated into the base layout's frame_layout. This must run before the
        // lookups below for the toolbar, adView, drawer and nav_view.
        FrameLayout activityContainer = (FrameLayout) findViewById(R.id.frame_layout);
        getLayoutInflater().inflate(R.layout.activity_main, activityContainer);
        View contentMain = findViewById(R.id.parentView);


        radioManager = new RadioDbHelper(this);
        // An IOException from the copy is only printed, and the activity continues without the
        // copied database.
        try {
            radioManager.copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set toolbar
        toolbar = findViewById(R.id.toolbar_base);
        setSupportActionBar(toolbar);

        //configuration Admob ad

        try {
            // MobileAds is initialized before the banner request. If the initialization or the
            // view lookup throws, the banner is not loaded.
            MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Banner load events go to AdLoadListener, which gets this activity.
            adView.setAdListener(new AdLoadListener(this));
            adView.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // create progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        //fragment
        fragmentManager = getSupportFragmentManager();
        //navigation drawer layout

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // The player bar shows only when slideOffset is exactly 0, meaning the drawer is
                // fully closed. While the drawer moves or stays open it is GONE; for example, an
                // offset of 0.3 hides it.
                if (slideOffset == 0) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else {
                    playerLayout.setVisibility(View.GONE);
                }

                //Calls inherited code which will animate the icon.
                super.onDrawerSlide(drawerView, slideOffset);


            }


        };
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        drawerToggle.syncState();

        // Asks for storage write access with request code 102, which onRequestPermissionsResult
        // checks. Below API 23 nothing is requested, because runtime permission prompts begin with
        // Android M.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        {// cache images

            // The image cache folder goes under external storage when the media is mounted
            // read-write, and in the app's private cache directory otherwise. The result of mkdirs
            // is not checked.
            final String state = Environment.getExternalStorageState();
            File cacheDir = null;
            if (state.equals(Environment.MEDIA_MOUNTED))  // we can read and write the media
            {
                cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
            } else {
                cacheDir = getCacheDir();
            }
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

        }
        // The station list is the first screen. It is also the fallback for drawer items other
        // than favorites and sleep timer.
        showFragment(new RadioListFragment(), "radio", fragmentManager);
        toolbar.setTitle("Online Radio");


        //onClick player button
        playButton.setOnClickListener(this);
        // check the availability of internet connection
        if (NetworkUtils.isNetworkAvailable(this)) {
            new RadioListTask().execute(AppConfig.apiUrl);
        }
    }

    // Invoking at resumption
    @Override
    public void onResume() {
        super.onResume();

        // Resets the shared page count to 1 on every resume, so the next play-button press
        // compares the service's page count against 1.
        AppConfig.pageCount = 1;

        showCurrentRadio();
        // Playback may have changed while the activity was away, so the icon is synced with the
        // service on every resume.
        if (RadiophonyService.getInstance().isPlaying()) {
            updatePlayButton(Boolean.TRUE);
        } else {
            updatePlayButton(Boolean.FALSE);
        }
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        RadiophonyService service = RadiophonyService.getInstance();
        // The service's loading dialog is hidden before super.onDestroy, so it is not left
        // attached to this finishing window.
        if (service.loadingDialog != null && service.loadingDialog.isShowing()) {
            service.hideProgressDialog();
        }
        super.onDestroy();
        // adView stays null if the ad setup in onCreate threw before assigning it.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            ysB.m8M8.GYuXt(this);
            ysB.m8M8.ViwwL(this);
            FlO.Js25.LYAtR(this);
            boolean showRating = false;
            // The rating dialog is skipped when FlO.Js25.wPARe is set. Otherwise it shows when
            // FlO.Js25.LYAtR is at least 32, or when at least five days have passed since
            // FlO.Js25.K7hx3. In both showing cases FlO.Js25.K7hx3(this) is called first.
            if (FlO.Js25.wPARe) return;
            else if (FlO.Js25.LYAtR >= 32) {
                FlO.Js25.K7hx3(this);
                showRating = true;
            } else {
                Date currentDate = new Date();
                long timeInterval = (currentDate.getTime() - FlO.Js25.K7hx3.getTime());
                long secondsInMilli = 1000L;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;
                // Five days is 5 × 86,400,000 = 432,000,000 ms, so an interval of 431,999,999 ms
                // shows no dialog, while 432,000,000 ms shows it.
                if ((timeInterval >= (5 * daysInMilli))) {
                    FlO.Js25.K7hx3(this);
                    showRating = true;
                }
            }

            if (showRating) {
                FlO.K7hx callback = new FlO.K7hx();
                String packageName = this.getPackageName();
                String app_name = getString(R.string.app_name);
                FlO.dUJX option = new FlO.dUJX(packageName, app_name, Color.BLACK, Color.WHITE, Color.DKGRAY, Color.WHITE,
                        true, "support@radio-app.example", false, 0, Color.BLACK, Color.BLACK, Color.WHITE, Color.GRAY, 0, Color.WHITE, Color.WHITE, true, callback);
                // The rating dialog uses the platform getFragmentManager, not the support manager
                // that holds the screens.
                option.show(this.getFragmentManager(), "plain-dialog");
            }

        } catch (Exception ex) {
            // Any exception in the rating check is printed and ignored, so onStart still
            // completes.
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {

        RadiophonyService service = RadiophonyService.getInstance();
        // The same dialog cleanup as onDestroy runs here, so a loading dialog does not stay up
        // while the activity is stopped.
        if (service.loadingDialog != null && service.loadingDialog.isShowing()) {
            service.hideProgressDialog();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only code 102, the storage request from onCreate, is handled. A grant needs no
            // action, while a denial or a cancelled request shows a toast.
            case 102: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    // permission denied
                    Toast.makeText(this, "Cannot use save feature without requested permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer's items switch the screen shown in frame_nav and the toolbar's title.
        int id = item.getItemId();
        // Any other id, including the station list item, falls back to RadioListFragment. Each
        // selection creates a new fragment even when that screen is already showing.
        if (id == R.id.nav_favorites) {
            showFragment(new FavoritesFragment(), "favorites", fragmentManager);
        } else if (id == R.id.nav_sleep_timer) {
            showFragment(new SleepTimerFragment(), "sleep_timer", fragmentManager);
        } else {
            showFragment(new RadioListFragment(), "radio", fragmentManager);
        }
        toolbar.setTitle(item.getTitle());
        // The drawer closes after the swap, so onDrawerSlide brings the player bar back at offset
        // 0.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the dialog opens and true is returned, so only the dialog's
        // positive button finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return leaveAppDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean leaveAppDialog() {
        // Lollipop and later use the Material light alert theme, and older versions use the
        // default dialog theme. In both, Yes finishes the activity and No only dismisses the
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setTitle(R.string.app_name)
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(R.string.message_exit_title)
                    .setPositiveButton(R.string.message_exit_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.message_exit_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(R.string.message_exit_title)
                    .setPositiveButton(R.string.message_exit_yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {


                            finish();

                        }

                    })
                    .setNegativeButton(R.string.message_exit_no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }

                    })
                    .show();
        }

        return true;
    }

    /**
     * false stops the service and shows the play icon. With true, (int)(Math.random() * 50 + 1)
     * gives a roll from 1 to 50. When AppConfig.playing is set, a roll over 30 (31 to 50, so 20 of
     * 50, or 40%) loads an ad unless ad-free, and the flag is then cleared. Otherwise a roll over
     * 41 (42 to 50, so 9 of 50, or 18%) loads one unless ads are disabled.
     */
    public void togglePlayback(boolean isPlay) {

        if (!isPlay) {
            stopService(new Intent(this, RadiophonyService.class));
            playButton.setImageResource(R.drawable.play);
        } else {

            if (AppConfig.playing) {
                // show interstitial ad
                if ((int) ((Math.random() * 50) + 1) > 30 && !MyApplication.isAdFree) {
                    // loadInterstitialAd checks both ad flags again and starts playback directly
                    // when either is set.
                    loadInterstitialAd();
                } else {
                    startService(new Intent(this, RadiophonyService.class));
                    playButton.setImageResource(R.drawable.pause);
                }
                AppConfig.playing = false;
            } else {
                // show interstitial ad
                if ((int) ((Math.random() * 50) + 1) > 41 && !MyApplication.isAdDisabled) {
                    loadInterstitialAd();
                } else {
                    startService(new Intent(this, RadiophonyService.class));
                    playButton.setImageResource(R.drawable.pause);
                }
            }
        }
    }

    /**
     * Downloads text off the main thread, then parses it on the main thread. The progress dialog
     * is shown before the download and dismissed after it.
     */
    public class RadioListTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the URL passed to execute, which is AppConfig.apiUrl in onCreate. A null
            // result is handled in onPostExecute.
            return NetworkUtils.downloadString(args[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            try {
                progressDialog.dismiss();

                // A null or empty response shows a toast. The object must hold an ONLINE_RADIO
                // array, and each entry needs all nine string keys, or getString throws a
                // JSONException and parsing stops at that entry.
                if (json != null && json.length() != 0) {
                    // mapping data to model
                    try {
                        // Parsing json object response
                        // response will be a json object
                        JSONObject jsonObj = new JSONObject(json);
                        JSONArray apps = jsonObj.getJSONArray("ONLINE_RADIO");

                        for (int i = 0; i < apps.length(); i++) {
                            JSONObject appAbout = apps.getJSONObject(i);
                            // created item about
                            ItemAbout itemAbout = new ItemAbout(
                                    appAbout.getString("app_name"),
                                    appAbout.getString("app_logo"),
                                    appAbout.getString("app_description"),
                                    appAbout.getString("app_version"),
                                    appAbout.getString("app_author"),
                                    appAbout.getString("app_contact"),
                                    appAbout.getString("app_email"),
                                    appAbout.getString("app_website"),
                                    appAbout.getString("app_privacy_policy"),
                                    "");


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(MainActivity.this, "No data found from web!!!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
