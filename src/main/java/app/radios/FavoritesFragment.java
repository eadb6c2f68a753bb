/*
 * Builds the favorites screen: on view creation it logs a select-content analytics event, reads
 * every row of the local "radio" table into Trend objects and shows them in a two-column grid
 * through TrendAdapter, showing an empty-state text when there are no rows. The two context-menu
 * callbacks look up the pressed row by its position in trendList and record its radio name, which
 * becomes the menu header. trendList and the adapter share one list object, while allTrends is a
 * second list that holds the same Trend objects.
 */
package app.radios;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MyApplication;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.example.item.Trend;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.ads.TrendAdapter;
import app.data.RadioDbHelper;

public class FavoritesFragment extends Fragment
{
    /**
     * Backs the adapter, so context-menu positions index straight into it and must match the order
     * of the rows on screen.
     */
    public ArrayList<Trend> trendList;
    public Trend selectedTrend;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TrendAdapter adapter;
    /**
     * Filled with addAll, so it holds the same Trend objects, but adding to or removing from
     * trendList later does not change it.
     */
    public ArrayList<Trend> allTrends;
    public TextView emptyView;
    public RadioDbHelper database;
    /**
     * Set by both context-menu callbacks from the row at the menu's position.
     */
    public String selectedName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Send screen view on Analytics
        FirebaseAnalytics.getInstance(getContext());
        // Item id and name come from string resources, so the event is tied to this screen without
        // hard-coded text.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.analytics_item_id_3));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.analytics_item_name_3));

        // Any exception from logging or configuring the shared analytics object is printed and
        // swallowed, so the screen still builds.
        try{
            MyApplication.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            MyApplication.analytics.setAnalyticsCollectionEnabled(true);
            // The value is in milliseconds: 1,000,000 ms is 1,000 seconds, or 16 minutes 40
            // seconds.
            MyApplication.analytics.setSessionTimeoutDuration(1000000L);
        }catch (Exception e){
            e.printStackTrace();
        }


        View rootView = inflater.inflate(R.layout.activity_favorite, container, false);
        emptyView = (TextView) rootView.findViewById(R.id.textView_empty);
        //init database
        database = new RadioDbHelper(getActivity());
        //arrayList
        allTrends = new ArrayList<>();
        //get all favorites from database
        ArrayList<Trend> favorites = new ArrayList<>();
        // Every column is read, but only rid, name, url, image, views and cid are mapped below.
        Cursor cursor = database.query("SELECT  * FROM radio");
        // moveToFirst returns false on an empty table, which skips the loop and leaves the list
        // empty instead of reading a missing row; a failed query (null) leaves it empty too.
        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                // Each column is found by name, so the column order in the table does not matter.
                String radioId = cursor.getString(cursor.getColumnIndex("rid"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String radioUrl = cursor.getString(cursor.getColumnIndex("url"));
                String imageUrl = cursor.getString(cursor.getColumnIndex("image"));
                String views = cursor.getString(cursor.getColumnIndex("views"));
                String categoryId = cursor.getString(cursor.getColumnIndex("cid"));
                // Each row becomes a Trend holding a RadioBean (id, name, stream URL, image) and a
                // TrendBean whose count is the views column and whose id is cid.
                Trend trend = new Trend();
                Trend.TrendBean trendBean = new Trend.TrendBean();
                Trend.RadioBean radioBean = new Trend.RadioBean();
                radioBean.setId(radioId);
                radioBean.setName(name);
                radioBean.setRadioUrl(radioUrl);
                radioBean.setImageUrl(imageUrl);
                trendBean.setCount(views);
                trendBean.setId(categoryId);
                trend.setRadio(radioBean);
                trend.setTrend(trendBean);
                favorites.add(trend);
            } while (cursor.moveToNext());
        }
        // Closed once the loop is done, whether or not any rows were read.
        if (cursor != null) cursor.close();
        // Same list object as favorites.
        trendList = favorites;
        //add ArrayList to another ArrayList
        allTrends.addAll(favorites);

        //init adapter
        adapter = new TrendAdapter(getActivity(), trendList);

        //layout manager
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_fav);
        // Tells RecyclerView that a change in the adapter's contents does not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // For example, an empty table leaves size 0, so the empty text is shown in place of a
        // blank grid.
        if (trendList.size()==0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Reads the position of the pressed row from the menu info and looks that row up in trendList;
     * it returns true so the selection counts as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)
                item.getMenuInfo();
        int position = info.position;
        selectedTrend = trendList.get(position);
        selectedName = selectedTrend.getRadio().getName();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The cast assumes the menu was opened from an AdapterView, whose menu info carries the
        // row position.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int position = info.position;

        //get title
        selectedTrend = trendList.get(position);
        selectedName = selectedTrend.getRadio().getName();

        // The header is the radio name of the pressed row.
        menu.setHeaderTitle(String.valueOf(selectedName));
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_context_favorite);
        // Every row here is already a favorite, so the shared favorite entry is retitled to its
        // unset option.
        item.setTitle(R.string.option_unset_favorite);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
