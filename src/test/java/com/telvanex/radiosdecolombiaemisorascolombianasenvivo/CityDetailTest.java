/*
 * Robolectric tests of the city detail screen, run against the radio API that Host serves. They
 * cover opening it from the main list, the ad row at position 21, playback from its player bar,
 * and a city with no stations. Each test builds its own activities, and Host.stop resets the
 * shared singletons afterwards.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.item.ItemRadio;
import com.example.item.RadioItemModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.ads.CityListAdapter;
import app.radio.AppConfig;
import app.radios.RadioListFragment;

@RunWith(RobolectricTestRunner.class)
public class CityDetailTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void clickingACityNameOpensItsStationsWithAnAdSlotAtRow21() throws Exception {
        MainActivity main = Host.main();
        RadioListFragment list = Host.radioList(main);
        ((CityListAdapter.CityViewHolder) list.cityList.findViewHolderForAdapterPosition(0)).cityName.performClick();
        // Tapping row 0's city name launches nothing under Robolectric; the started intent is read
        // from the shadow and used to build the detail activity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCityDetail.class.getName(), intent.getComponent().getClassName());

        ActivityCityDetail detail = Robolectric.buildActivity(ActivityCityDetail.class, intent).setup().get();
        assertEquals("Bogota", detail.getSupportActionBar().getTitle());
        assertEquals("Bogota", detail.cityTitle.getText().toString());
        // The 26 rows are the city's 25 stations plus one ad row, which sits at position 21 with
        // view type 1.
        assertEquals(26, detail.radioAdapter.getItemCount());
        assertEquals(1, detail.radioAdapter.getItemViewType(21));
        Set<String> names = new HashSet<>();
        // Every station row must have a name, and collecting the non-null names into a set shows
        // that all 25 stations remain, none lost or doubled by the ad row.
        for (int i = 0; i < detail.radios.size(); i++) {
            RadioItemModel radio = detail.radios.get(i);
            if (detail.radioAdapter.getItemViewType(i) == 0) assertNotNull(radio.getName());
            if (radio.getName() != null) names.add(radio.getName());
        }
        assertEquals(25, names.size());
        // Positions 20 and 22 are the stations just before and just after the ad row.
        assertEquals("Mega Hits 101.3", detail.radios.get(20).getName());
        assertEquals("Electro Andes 101.9", detail.radios.get(22).getName());
        assertEquals(View.GONE, detail.emptyView.getVisibility());
    }

    @Test
    public void thePlayerBarPlaysTheCurrentStationFoundPastTheAdSlot() throws Exception {
        // Built without an intent, the detail screen takes its city from AppConfig.selectedCity,
        // set here to the first city.
        AppConfig.selectedCity = Host.radioList(Host.main()).cityAdapter.cities.get(0);
        RadiophonyService.radio = new ItemRadio("23", "Radio Familia 102.5", "http://radio-api.example/stream/23", "", "", "", "1", "Bogota");
        ActivityCityDetail detail = Robolectric.buildActivity(ActivityCityDetail.class).setup().get();
        detail.playButton.performClick();
        assertEquals("23", RadiophonyService.radio.getRadioId());
        RadiophonyService service = PlayTest.runService();
        // Waits, within Host's time limit, until the service's player reports playback state 3
        // before the player bar is checked.
        Host.waitFor(() -> service.player.getPlaybackState() == 3);
        assertEquals("Radio Familia 102.5", detail.playerName.getText().toString());
        assertEquals(R.drawable.pause, PlayTest.icon(detail.playButton));
        service.onDestroy();
    }

    @Test
    public void aCityWithoutStationsShowsTheEmptyText() throws Exception {
        RadioListFragment list = Host.radioList(Host.main());
        AppConfig.selectedCity = list.cityAdapter.cities.get(4);
        ActivityCityDetail detail = Robolectric.buildActivity(ActivityCityDetail.class).setup().get();
        assertEquals("Cartagena", detail.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, detail.emptyView.getVisibility());
        // A city with no stations gets no ad row either, so the count is zero.
        assertEquals(0, detail.radioAdapter.getItemCount());
    }
}
