package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import dalvik.system.CloseGuard;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.radio.AppConfig;
import app.radios.RadioListFragment;
import radioapi.RadioApi;

/**
 * The host's part under Robolectric: the radio API stand-in behind the JVM's HTTP proxy, the
 * manifest's providers (Android creates them before the app), and the main looper run until a
 * condition holds.
 */
public class Host {
    static RadioApi api;

    static Application start() throws Exception {
        // The server and proxy settings are set up once per JVM and shared by later tests.
        if (api == null) {
            api = RadioApi.start();
            // Plain HTTP connections follow these properties, so the app's API calls reach the
            // local server.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(api.port()));
        }
        // As in a release build, leaked resources (the app leaves cursors open) are not reported.
        CloseGuard.setEnabled(false);
        Application app = RuntimeEnvironment.getApplication();
        // Runs on every start, unlike the server, since each test's application needs its own
        // providers.
        for (ProviderInfo p : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        return app;
    }

    /**
     * Opens the launcher activity as Android does, lets its countdown run, follows the started
     * intent into MainActivity and waits for the radio list to load.
     */
    static MainActivity launch() throws Exception {
        start();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the clock 3 seconds so the splash countdown can finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return open(shadowOf(splash).getNextStartedActivity());
    }

    /** Opens MainActivity directly. */
    static MainActivity main() throws Exception {
        start();
        return open(null);
    }

    /** Opens MainActivity with the given intent and waits for the radio list to load. */
    static MainActivity open(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // trendAdapter is set only in onPostExecute, so non-null means the list has loaded.
        waitFor(() -> radioList(main).trendAdapter != null);
        return main;
    }

    static RadioListFragment radioList(MainActivity main) {
        return (RadioListFragment) main.fragmentManager.findFragmentByTag("radio");
    }

    /** Runs the main looper until the condition holds (background work lands there). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 15 seconds in all, polling every 20 ms; idling runs what background work has posted
        // back.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // Checked after the condition, so a condition that already holds never times out.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Ends what a test left running: the player, and the singletons that outlive a test. */
    static void stop() {
        // The player is released before the reference is dropped.
        if (AppConfig.player != null) AppConfig.player.release();
        AppConfig.player = null;
        // Statics survive between tests in one JVM, so each one is reset.
        RadiophonyService.instance = null;
        RadiophonyService.radio = null;
        MainActivity.instance = null;
        try {
            // The next test's application starts these libraries afresh, as a new process would.
            Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            // Clearing sDefaultInstance and the delegate lets the next application set up
            // WorkManager again.
            workManager.setAccessible(true);
            workManager.set(null, null);
            WorkManagerImpl.setDelegate(null);
            // While sInitialized stays true, the next application skips lifecycle registration;
            // resetting it lets registration run again.
            Field lifecycle = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            lifecycle.setAccessible(true);
            ((AtomicBoolean) lifecycle.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
