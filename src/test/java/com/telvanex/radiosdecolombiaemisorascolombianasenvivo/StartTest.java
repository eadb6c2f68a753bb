/*
 * Robolectric tests of start-up. One goes from the splash to the main screen and checks its title,
 * the five catalog cities in order and the created database file. The other checks the splash with
 * ads disabled, then a splash the user leaves.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.radios.RadioListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void splashOpensMainWithTheCatalogCities() throws Exception {
        MainActivity main = Host.launch();
        RadioListFragment list = Host.radioList(main);
        assertEquals("Online Radio", main.toolbar.getTitle());
        assertEquals(5, list.cityAdapter.getItemCount());
        assertEquals("Bogota", list.cityAdapter.cities.get(0).getCategoryName());
        assertEquals("Cartagena", list.cityAdapter.cities.get(4).getCategoryName());
        assertTrue(main.getDatabasePath("radio.db").exists());
    }

    @Test
    public void withAdsDisabledTheSplashLoadsNoAdAndLeftEarlyItOpensNothing() throws Exception {
        Host.start();
        MyApplication.isAdDisabled = true;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advancing the main looper clock three seconds runs every task posted or delayed
            // within that span, so any start of the main screen scheduled by the splash has
            // happened before the checks.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(splash.interstitialAd);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MyApplication.isAdDisabled = false;
        }
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lifecycle order as when the user leaves the splash early; after the idle below, no
        // activity may have been started.
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
