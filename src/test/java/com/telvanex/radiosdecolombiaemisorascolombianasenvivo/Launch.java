package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import com.example.item.ItemCity;
import com.example.item.RadioItemModel;
import com.example.item.Trend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.radios.RadioListFragment;

/**
 * The start: opens the app's launcher activity under Robolectric, as Android would, with the
 * radio API stand-in behind the JVM's HTTP proxy, and prints what the main screen shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Goes through the splash, unlike Host.main, so the countdown and its intent are used.
        MainActivity main = Host.launch();
        RadioListFragment list = Host.radioList(main);
        System.out.println("== " + main.toolbar.getTitle() + " ==");
        System.out.println("Trending:");
        // Items that are not Trend are the ad placeholders put in every 21 rows.
        for (Object item : list.trendAdapter.items) {
            System.out.println(item instanceof Trend ? "  " + ((Trend) item).getRadio().getName() + " ("
                    + ((Trend) item).getTrend().getCount() + " views)" : "  [ad]");
        }
        System.out.println("Cities:");
        for (ItemCity city : list.cityAdapter.cities) {
            StringBuilder radios = new StringBuilder();
            for (RadioItemModel radio : city.getRadioArrayList()) {
                // A comma goes in only once a name has been appended.
                radios.append(radios.length() == 0 ? "" : ", ").append(radio.getName());
            }
            System.out.println("  " + city.getCategoryName() + ": " + (radios.length() == 0 ? "(no radios)" : radios));
        }
        // Resets the shared singletons for any test that runs afterwards.
        Host.stop();
    }
}
