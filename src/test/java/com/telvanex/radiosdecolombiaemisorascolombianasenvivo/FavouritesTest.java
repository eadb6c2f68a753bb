/*
 * Robolectric tests of favourites. The stars on city detail rows add and remove stations, and the
 * favourites grid lists what was saved, with its own star removing an entry. A star pressed on a
 * bare application reports no favourite.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.example.item.Trend;

import app.ads.CityRadioAdapter2;
import app.ads.TrendAdapter;
import app.data.RadioDbHelper;
import app.radio.AppConfig;
import app.radios.FavoritesFragment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    static FavoritesFragment openFavourites(MainActivity main) {
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        // The menu action commits a fragment transaction; idling the main looper runs it so the
        // fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (FavoritesFragment) main.fragmentManager.findFragmentByTag("favorites");
    }

    static CityRadioAdapter2.RadioViewHolder detailRow(ActivityCityDetail detail, int position) {
        // Returns null for a row that is not laid out, and the cast assumes a station row rather
        // than the ad row.
        return (CityRadioAdapter2.RadioViewHolder) detail.radioList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void starsInCityDetailFillTheFavouritesGridWhoseStarRemovesOne() throws Exception {
        MainActivity main = Host.main();
        AppConfig.selectedCity = Host.radioList(main).cityAdapter.cities.get(0);
        ActivityCityDetail detail = Robolectric.buildActivity(ActivityCityDetail.class).setup().get();
        detailRow(detail, 0).favButton.performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // Row 1 is starred and then unstarred, so after row 2 is starred only rows 0 and 2 are
        // favourites.
        detailRow(detail, 1).favButton.performClick();
        detailRow(detail, 1).favButton.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        detailRow(detail, 2).favButton.performClick();
        // Rebinding makes each row read its star state again, so the icons show what was saved.
        detail.radioAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.fav_hover, shadowOf(detailRow(detail, 0).favButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.fav, shadowOf(detailRow(detail, 1).favButton.getDrawable()).getCreatedFromResId());

        FavoritesFragment favourites = openFavourites(main);
        assertEquals(2, favourites.adapter.getItemCount());
        TrendAdapter.TrendViewHolder first = (TrendAdapter.TrendViewHolder) favourites.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Bogota Stereo 88.9", first.radioName.getText().toString());
        // Tapping the logo makes this station the service's current radio.
        first.logo.performClick();
        assertEquals("Bogota Stereo 88.9", RadiophonyService.radio.getRadioName());
        first.favButton.performClick();
        assertEquals(1, favourites.adapter.getItemCount());

        // Reopening the fragment loads the list afresh, so the single remaining entry shows the
        // removal was saved.
        favourites = openFavourites(main);
        assertEquals(1, favourites.adapter.getItemCount());
        assertEquals("Radio Andina 90.1", favourites.trendList.get(0).getRadio().getName());
    }

    @Test
    public void withNothingSavedFavouritesShowTheEmptyText() throws Exception {
        FavoritesFragment favourites = openFavourites(Host.main());
        assertEquals(0, favourites.adapter.getItemCount());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }

    @Test
    public void aStarWithoutTheDatabaseFileReportsNoFavourite() throws Exception {
        Trend trend = new Trend();
        trend.setTrend(new Trend.TrendBean());
        trend.setRadio(new Trend.RadioBean());
        trend.getRadio().setId("1");
        // The helper is built on the application from Host.start with no activity opened, and
        // toggling a hand-made Trend with id "1" must answer false.
        assertFalse(new RadioDbHelper(Host.start()).toggleRadioTrend(trend));
    }
}
