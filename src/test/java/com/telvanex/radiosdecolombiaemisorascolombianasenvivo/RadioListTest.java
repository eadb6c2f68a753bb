/*
 * Tests the main radio list screen: the trending list, the city list with its horizontal strip of
 * stations per city, the slot inserted at row 21, the toolbar search, and taps on stations and
 * favourites. Most tests use the catalog served through Host. Two tests point http.proxyPort
 * elsewhere, either at a second RadioApi built from a temporary catalog or at port 1. They restore
 * it to Host.api's port in finally, so later tests reach the shared server again.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.item.Trend;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.CityListAdapter;
import app.ads.FavouriteAdapter;
import app.radio.AppConfig;
import app.radios.RadioListFragment;
import radioapi.RadioApi;

@RunWith(RobolectricTestRunner.class)
public class RadioListTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsTrendingMostViewedFirstAndCitiesWithTheirStrips() throws Exception {
        RadioListFragment list = Host.radioList(Host.main());
        FavouriteAdapter.FavouriteViewHolder first = (FavouriteAdapter.FavouriteViewHolder) row(list.trendingList, 0);
        assertEquals("Reggaeton City 93.9", first.radioName.getText().toString());
        // The first trending row is the most viewed station, shown with its view count.
        assertEquals("3780", first.viewCount.getText().toString());
        CityListAdapter.CityViewHolder bogota = (CityListAdapter.CityViewHolder) row(list.cityList, 0);
        assertEquals("Bogota", bogota.cityName.getText().toString());
        // Bogota's strip holds 25 stations.
        assertEquals(25, bogota.cityList.getAdapter().getItemCount());
    }

    @Test
    public void row21IsAnAdSlotAndNoStationIsHiddenBehindIt() throws Exception {
        RadioListFragment list = Host.radioList(Host.main());
        // Only Trend items are stations. The 34 counted here plus the one slot make the 35 items
        // seen once a search is cleared.
        int stations = 0;
        for (Object item : list.trendAdapter.items) {
            if (item instanceof Trend) stations++;
        }
        assertEquals(34, stations);
        // Index 21 holds a non-station item of view type 0. The stations at 20 and 22 confirm that
        // it was inserted between them rather than replacing one.
        assertFalse(list.trendAdapter.items.get(21) instanceof Trend);
        assertEquals(0, list.trendAdapter.getItemViewType(21));
        assertEquals("Costa Caribe 99.1", ((Trend) list.trendAdapter.items.get(20)).getRadio().getName());
        assertEquals("Electro Andes 101.9", ((Trend) list.trendAdapter.items.get(22)).getRadio().getName());
    }

    @Test
    public void with25CitiesRow18OpensAndRow21IsAPlaceholderAlsoInASearch() throws Exception {
        Host.start();
        StringBuilder cities = new StringBuilder();
        // Builds 25 comma-separated cities with ids 1 to 25 and no stations, enough for the city
        // list to reach position 21.
        for (int i = 1; i <= 25; i++) {
            cities.append(i == 1 ? "" : ",").append("{\"cid\":\"" + i + "\",\"city_name\":\"City " + i + "\",\"radios\":[]}");
        }
        File catalog = File.createTempFile("catalog", ".json");
        Files.write(catalog.toPath(), ("{\"app\":{},\"cities\":[" + cities + "],\"off_air\":[]}").getBytes());
        // The catalog property is set only around RadioApi.start and cleared straight after. The
        // proxy port then sends the app's requests to this new server.
        System.setProperty("radio.catalog", catalog.getPath());
        RadioApi api = RadioApi.start();
        System.clearProperty("radio.catalog");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        try {
            RecyclerView cityList = Host.radioList(Host.open(null)).cityList;
            // Scrolling to 18 and idling lays out that row so its holder exists. Position 18 holds
            // City 19 because the slot at 21 comes later.
            cityList.scrollToPosition(18);
            shadowOf(Looper.getMainLooper()).idle();
            ((CityListAdapter.CityViewHolder) row(cityList, 18)).cityName.performClick();
            assertEquals("City 19", AppConfig.selectedCity.getCategoryName());
            final CityListAdapter adapter = (CityListAdapter) cityList.getAdapter();
            // The second pass runs after filtering on "city", which matches all 25 names. The
            // filtered list must keep the same 26 items: 25 cities plus an empty-named slot at 21,
            // between City 21 and City 22.
            for (int search = 0; search < 2; search++) {
                assertEquals(26, adapter.getItemCount());
                assertEquals(0, adapter.getItemViewType(21));
                assertEquals("", adapter.cities.get(21).getCategoryName());
                assertEquals("City 21", adapter.cities.get(20).getCategoryName());
                assertEquals("City 22", adapter.cities.get(22).getCategoryName());
                adapter.filter.filter("city");
                // Filter results arrive later; the wait ends once the adapter's list is no longer
                // the same object as the full list.
                Host.waitFor(() -> adapter.cities != adapter.allCities);
            }
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(Host.api.port()));
            api.stop();
        }
    }

    @Test
    public void searchNarrowsBothListsAndClearingBringsEveryEntryBack() throws Exception {
        MainActivity main = Host.main();
        final RadioListFragment list = Host.radioList(main);
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Typing without submitting is enough to filter. "BOG" keeps one city and two trending
        // items, and clearing restores 5 cities and 35 trending items.
        search.setQuery("BOG", false);
        Host.waitFor(() -> list.cityAdapter.getItemCount() == 1 && list.trendAdapter.getItemCount() == 2);
        assertEquals("Bogota", list.cityAdapter.cities.get(0).getCategoryName());
        assertEquals("Radio Nacional Bogota 97.1", ((Trend) list.trendAdapter.items.get(0)).getRadio().getName());
        search.setQuery("", false);
        Host.waitFor(() -> list.cityAdapter.getItemCount() == 5 && list.trendAdapter.getItemCount() == 35);
    }

    @Test
    public void tappingAStationInACityStripPlaysItAndTheTrendingStarTogglesAFavourite() throws Exception {
        MainActivity main = Host.main();
        RadioListFragment list = Host.radioList(main);
        RecyclerView strip = ((CityListAdapter.CityViewHolder) row(list.cityList, 0)).cityList;
        // Tapping the logo of the first station in Bogota's strip configures the service with that
        // station and sourceType 1, then requests the service start.
        row(strip, 0).itemView.findViewById(R.id.imageView_radio_logo).performClick();
        assertEquals("Bogota Stereo 88.9", RadiophonyService.radio.getRadioName());
        assertEquals("Bogota", RadiophonyService.radio.getCityName());
        assertEquals(1, RadiophonyService.sourceType);
        Host.waitFor(() -> shadowOf(main).peekNextStartedService() != null);
        assertEquals(RadiophonyService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());

        FavouriteAdapter.FavouriteViewHolder trend = (FavouriteAdapter.FavouriteViewHolder) row(list.trendingList, 0);
        // The star toggles. The first tap stores station id 29 and switches to the fav_hover icon,
        // the second removes it, and each tap shows its own toast.
        trend.favButton.performClick();
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_hover, shadowOf(trend.favButton.getDrawable()).getCreatedFromResId());
        assertTrue(list.trendAdapter.favourites.isRadioExists("29"));
        trend.favButton.performClick();
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
        assertFalse(list.trendAdapter.favourites.isRadioExists("29"));
    }

    @Test
    public void withTheApiDownTheEmptyTextShows() throws Exception {
        Host.start();
        // With the proxy on port 1 the catalog cannot load, so the city list stays empty and the
        // empty view is shown.
        System.setProperty("http.proxyPort", "1");
        try {
            RadioListFragment list = Host.radioList(Host.open(null));
            assertEquals(View.VISIBLE, list.emptyView.getVisibility());
            assertEquals(0, list.cityAdapter.getItemCount());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(Host.api.port()));
        }
    }
}
