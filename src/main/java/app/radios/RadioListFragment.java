/*
 * Builds the start screen's two lists, a horizontal trending strip and a vertical city list.
 * onCreateView lays them out and starts RadioListTask, which downloads two API answers off the
 * main thread. Back on the main thread, the task parses the answers with Gson, pads ad rows and
 * installs both adapters with their filters. The search box does nothing until then, because both
 * adapters are null before the task completes.
 */
package app.radios;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.item.ItemCity;
import com.example.item.RadioItemModel;
import com.example.item.Trend;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;

import java.util.ArrayList;

import app.ads.CityListAdapter;
import app.ads.FavouriteAdapter;
import app.radio.AppConfig;
import app.radio.NetworkUtils;

/**
 * The start screen: the trending radios and every city with its radios, downloaded from the radio
 * API, both narrowed by the toolbar's search.
 */
public class RadioListFragment extends Fragment {
    public RecyclerView trendingList;
    public RecyclerView cityList;
    public TextView emptyView;
    public FavouriteAdapter trendAdapter;
    public CityListAdapter cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the search item does
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_radio_list, container, false);
        trendingList = (RecyclerView) rootView.findViewById(R.id.recyclerView_trending);
        trendingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cityList = (RecyclerView) rootView.findViewById(R.id.recyclerView_city);
        cityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = (TextView) rootView.findViewById(R.id.textView_empty);
        new RadioListTask().execute(AppConfig.apiUrl);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submit itself; filtering already
                // happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both adapters are assigned together in onPostExecute, trendAdapter first, so a
                // non-null cityAdapter means trendAdapter is set too.
                if (cityAdapter != null) {
                    trendAdapter.filter.filter(newText);
                    cityAdapter.filter.filter(newText);
                }
                return true;
            }
        });
    }

    /**
     * The ONLINE_RADIO array of an API answer; empty when the answer is missing or not that shape.
     */
    public static JsonArray onlineRadio(String json) {
        // Any failure while parsing, such as a root that is not an object, is caught and turned
        // into an empty array, so one bad answer leaves its own list empty without stopping the
        // other.
        try {
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("ONLINE_RADIO");
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    public class RadioListTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... args) {
            // The two downloads run one after the other on the background thread; index 0 holds
            // the trending answer and index 1 the cities answer, as onPostExecute reads them.
            return new String[]{NetworkUtils.downloadString(args[0] + "?trending"),
                    NetworkUtils.downloadString(args[0] + "?cities")};
        }

        @Override
        protected void onPostExecute(String[] answers) {
            // The fragment may have been detached during the download; without an activity there
            // is no context for the adapters, so the result is dropped.
            if (getActivity() == null) return;
            Gson gson = new Gson();
            ArrayList<Object> trends = new ArrayList<>();
            for (JsonElement trend : onlineRadio(answers[0])) {
                trends.add(gson.fromJson(trend, Trend.class));
            }
            ArrayList<ItemCity> cities = new ArrayList<>();
            for (JsonElement element : onlineRadio(answers[1])) {
                JsonObject city = element.getAsJsonObject();
                // The TypeToken keeps the element type, which a plain ArrayList.class would lose
                // to erasure, so each entry becomes a RadioItemModel.
                ArrayList<RadioItemModel> radios = gson.fromJson(city.get("radios"), new TypeToken<ArrayList<RadioItemModel>>() {
                }.getType());
                // Each city object needs cid and city_name members, since getAsString is called on
                // their values.
                cities.add(new ItemCity(city.get("cid").getAsString(), city.get("city_name").getAsString(), radios));
            }
            // The adapters show an ad at rows 21, 42, ...: a placeholder goes there so no entry is hidden.
            for (int i = 21; i < trends.size(); i += 21)
                trends.add(i, new Object());
            // The loop bound reads the growing size: with 45 cities a placeholder goes in at 21
            // (46 entries), then at 42 (47 entries), and the loop stops at 63; a list of exactly
            // 21 gets none.
            for (int i = 21; i < cities.size(); i += 21)
                cities.add(i, new ItemCity("", "", new ArrayList<RadioItemModel>()));

            trendAdapter = new FavouriteAdapter(getActivity(), trends);
            // The filter is an inner class, so it is created through its own adapter instance.
            trendAdapter.filter = trendAdapter.new FavouriteFilter(null);
            trendingList.setAdapter(trendAdapter);
            cityAdapter = new CityListAdapter(getActivity(), cities);
            cityAdapter.filter = cityAdapter.new CityFilter(null);
            cityList.setAdapter(cityAdapter);
            // Placeholders are only added to lists longer than 21, so they never make an empty
            // answer look non-empty.
            emptyView.setVisibility(trends.isEmpty() && cities.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
