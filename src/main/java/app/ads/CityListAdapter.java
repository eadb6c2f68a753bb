/*
 * Feeds a RecyclerView of cities. Each data row shows a city name and a horizontal inner list of
 * that city's radios, built with CityRadioAdapter. Positions 21, 42, ... are native ad rows, and a
 * new AdMob ad is requested each time one of them is bound. CityFilter matches city names against
 * allCities and puts placeholder cities at the ad positions; publishResults swaps the shown list
 * and redraws. A tap on a city name goes to CityClickListener, which reads cities and context from
 * this adapter.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.example.item.ItemCity;
import com.example.item.RadioItemModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter
{
    /**
     * View type 0 marks ad rows and 1 marks city rows, as returned by getItemViewType.
     */
    private static final int VIEW_TYPE_AD = 0;
    private static final int VIEW_TYPE_DATA = 1;
    /**
     * The list currently shown, which publishResults replaces. allCities keeps the unfiltered
     * list. Both refer to the same list object after construction.
     */
    public ArrayList<ItemCity> cities;
    public CityFilter filter;
    public ArrayList<ItemCity> allCities;
    /**
     * Holds only the inner adapter made by the most recent bind.
     */
    public CityRadioAdapter radioAdapter;
    public Context context;
    /**
     * Keeps the last row view inflated by onCreateViewHolder.
     */
    public View inflatedView;

    public CityListAdapter(Context context, ArrayList<ItemCity> cities) {
        this.cities = cities;
        this.context = context;
        allCities = cities;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns only the two types handled here.
        switch (viewType) {
            case VIEW_TYPE_DATA:

                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_citylist, parent, false);
                RecyclerView.ViewHolder viewHolder;
                // CityViewHolder is an inner class because it uses this adapter's context for its
                // layout manager.
                viewHolder = new CityViewHolder(inflatedView, null);
                return viewHolder;

            case VIEW_TYPE_AD:

                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_fb_container, parent, false);
                viewHolder = new CityAdHolder(inflatedView, null);
                return viewHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityViewHolder) {

            // Only the last row shows its divider.
            if (position == cities.size() - 1) {
                ((CityViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                ((CityViewHolder) holder).divider.setVisibility(View.GONE);
            }

            // Each bind makes a new inner adapter. It receives the city's radios, the whole shown
            // list and the row position.
            radioAdapter = new CityRadioAdapter(context, cities.get(position).getRadioArrayList(), cities, position);

            ((CityViewHolder) holder).cityName.setText(cities.get(position).getCategoryName());
            ((CityViewHolder) holder).cityList.setAdapter(radioAdapter);
            ((CityViewHolder) holder).cityName.setOnClickListener(new CityClickListener(this, holder));
        } else  {
            // Any holder that is not a CityViewHolder is treated as an ad holder.
            FrameLayout frameLayout =
                    ((CityAdHolder) holder).adContainer;

            // The ad view is inflated without a parent and handed to NativeAdAttachListener
            // together with the row's container.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.ad_unified, null);

            // The ad unit id comes from a string resource.
            AdLoader.Builder builder = new AdLoader.Builder(this.context, context.getString(R.string.admob_native_id));

            builder.forUnifiedNativeAd(
                    new NativeAdAttachListener(this, frameLayout, adView));

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // A new request is made on every bind, so scrolling an ad row back into view loads a
            // fresh ad.
            builder.withAdListener(new CityAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself.
        return position;
    }

    @Override
    public int getItemCount() {
        // Ad positions take up entries of cities. In filtered lists these entries are placeholder
        // cities.
        return cities.size();
    }

    // every 21st row (except the first) shows a native ad
    @Override
    public int getItemViewType(int position) {
        // For example, positions 0 and 20 are data rows, while 21 and 42 are ad rows.
        if(position==0 || position%21!=0)
            return VIEW_TYPE_DATA;
        else
            return VIEW_TYPE_AD;

    }

    public class CityFilter extends Filter {

        public CityFilter(CityClickListener cityClickListener) {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // Matching ignores case because both the query and each name are lowercased.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();



            if (filterString != null && filterString.length() > 0) {

                ArrayList<ItemCity> filteredItems = new ArrayList<ItemCity>();

                // A city matches when its name contains the query anywhere. Matches keep the order
                // of allCities.
                for (int i = 0, l = allCities.size(); i < l; i++) {
                    ItemCity cate = allCities.get(i);
                    if (cate.getCategoryName().toLowerCase().contains(filterString))
                        filteredItems.add(cate);
                }
                // Rows 21, 42, ... show an ad: a placeholder goes there so no city is hidden.
                for (int i = 21; i < filteredItems.size(); i += 21)
                    filteredItems.add(i, new ItemCity("", "", new ArrayList<RadioItemModel>()));
                // The count includes the placeholders. For example, 45 matches get placeholders at
                // 21 and then 42, giving 47 entries.
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                synchronized (this) {
                    // An empty query restores the full list object itself, not a copy, so cities
                    // and allCities are the same list again.
                    results.values = allCities;
                    results.count = allCities.size();
                }
            }


            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs this on the UI thread. The whole list is replaced, so every row is
            // redrawn.
            cities = (ArrayList<ItemCity>) results.values;
            notifyDataSetChanged();
        }

    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView cityList;
        public TextView cityName;
        public View divider;

        public CityViewHolder(final View view, final CityClickListener cityClickListener) {
            super(view);

            cityName = (TextView) view.findViewById(R.id.textView_cityname);
            // The inner radio list scrolls horizontally.
            LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
            cityLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cityList = (RecyclerView) view.findViewById(R.id.recyclerView_city_list);
            cityList.setLayoutManager(cityLayoutManager);
            divider = view.findViewById(R.id.view);
        }

    }

    /**
     * Holds the container frame of an ad row. The loaded native ad view is placed into it.
     */
    public class CityAdHolder extends RecyclerView.ViewHolder {


        public FrameLayout adContainer;

        public CityAdHolder(final View view, final CityClickListener cityClickListener) {
            super(view);
            RelativeLayout relativeLayout =
                    view.findViewById(R.id.relFbContainer);
            adContainer = (FrameLayout) view.findViewById(R.id.frame_layout);

        }

    }


}
