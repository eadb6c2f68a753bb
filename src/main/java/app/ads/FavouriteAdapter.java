/*
 * Feeds a RecyclerView whose entries are either Trend objects, shown as radio rows, or any other
 * object, shown as a native ad row; getItemViewType decides by instanceof. A radio row shows the
 * name, a count and a logo loaded with Picasso. Its favourite icon reflects
 * RadioDbHelper.isRadioExists, and a tap on it goes to FavouriteClickListener. A tap on the logo
 * stops or switches playback through RadiophonyService and MainActivity.togglePlayback, so the
 * context must be a MainActivity. FavouriteFilter matches radio names from allItems and keeps only
 * Trend entries, so filtered results have no ad rows.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.RadioDbHelper;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.RadiophonyService;
import com.example.item.ItemRadio;
import com.example.item.Trend;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FavouriteAdapter extends RecyclerView.Adapter  {

    /**
     * Item rows are type 1 and ad rows are type 0. getItemViewType chooses between them by entry
     * class.
     */
    private final static int VIEW_TYPE_ITEM = 1;
    private final static int VIEW_TYPE_AD = 0;


    /**
     * The list currently shown, which publishResults replaces. allItems keeps the unfiltered list,
     * and both start as the same list object.
     */
    public ArrayList<Object> items;

    /**
     * Database helper for checking and toggling favourites. FavouriteClickListener uses it as
     * well.
     */
    public RadioDbHelper favourites;
    public FavouriteFilter filter;
    public ArrayList<Object> allItems;
    public Context context;
    public View inflatedView;


    /**
     * Overwritten on every bind, so it holds the last bound row, not the tapped one. The click
     * handlers read items at their own position instead.
     */
    public Trend currentTrend;

    public FavouriteAdapter(Context context, ArrayList<Object> trendArrayList) {

        this.items = trendArrayList;
        this.context = context;
        allItems = trendArrayList;

        favourites = new RadioDbHelper(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Returns null for any other view type, but getItemViewType only produces these two.
        if(viewType == VIEW_TYPE_ITEM) {

            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
            viewHolder = new FavouriteViewHolder(inflatedView, null);
            return viewHolder;

        } else if(viewType == VIEW_TYPE_AD) {

            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_fb_container, parent, false);
            viewHolder = new FavouriteAdHolder(inflatedView);
            return viewHolder;

        }

        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof FavouriteViewHolder) {

            // The cast holds because a FavouriteViewHolder is created only for positions whose
            // entry is a Trend.
            currentTrend = (Trend) items.get(position);

            // Stays null only for non-Trend entries. Those never reach this branch, so the
            // unboxing below always sees a value.
            Boolean isExists = null;
            if(items.get(position) instanceof Trend) {
                isExists = favourites.isRadioExists(((Trend) items.get(position)).getRadio().getId());
            }

            // Only the last row shows its divider.
            if (position == items.size() - 1) {
                ((FavouriteViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                ((FavouriteViewHolder) holder).divider.setVisibility(View.GONE);
            }

            // A stored radio gets the fav_hover icon and any other radio gets the fav icon.
            if (isExists) {
                ((FavouriteViewHolder) holder).favButton.setImageDrawable(context.getResources().getDrawable(R.drawable.fav_hover));
            } else {
                ((FavouriteViewHolder) holder).favButton.setImageDrawable(context.getResources().getDrawable(R.drawable.fav));
            }


            ((FavouriteViewHolder) holder).logo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ((FavouriteViewHolder) holder).radioName.setText(currentTrend.getRadio().getName());
            ((FavouriteViewHolder) holder).viewCount.setText(currentTrend.getTrend().getCount());
            // An empty URL skips the image request entirely.
            String url = currentTrend.getRadio().getImageUrl();

            if (!url.isEmpty()) {
                Picasso imageLoader = Picasso.get();

                String imageUrl = currentTrend.getRadio().getImageUrl();
                // Spaces become %20, so "a b.png" is requested as "a%20b.png". Other characters
                // are left unchanged.
                imageUrl = imageUrl.replace(" ", "%20");

                RequestCreator request = imageLoader.load(imageUrl);
                // The placeholder drawable is shown while the logo loads.
                request.placeholder(R.drawable.placeholder);
                request.into(((FavouriteViewHolder) holder).logo, null);
            }

            ((FavouriteViewHolder) holder).favButton.setOnClickListener(new FavouriteClickListener(this, position, holder));

            ((FavouriteViewHolder) holder).logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is the one captured when this row was bound.
                    String currentRadioName = ((Trend) items.get(position)).getRadio().getName();

                    // When something is playing, it is stopped first. If the tapped station is the
                    // same one, it stays stopped, so the tap acts as a stop. If it is a different
                    // station, that station is started. When nothing is playing, the tapped
                    // station starts.
                    if(RadiophonyService.getInstance().isPlaying()) {
                        String existingRadioName = RadiophonyService.getInstance().getRadio().getRadioName();

                        ((MainActivity)context).togglePlayback(false);

                        if(!currentRadioName.equals(existingRadioName))
                        {

                            Trend trend = ((Trend) items.get(position));
                            // The ItemRadio is built from the Trend's radio and trend fields, with
                            // empty strings in the fourth and last arguments.
                            ItemRadio itemRadio = new ItemRadio(trend.getRadio().getId(), trend.getRadio().getName(),
                                    trend.getRadio().getRadioUrl(), "", trend.getRadio().getImageUrl(),
                                    trend.getTrend().getCount(), trend.getTrend().getId(),"");

                           playRadio(itemRadio);
                        }
                    }
                    else
                    {

                        Trend trend = ((Trend) items.get(position));
                        ItemRadio itemRadio = new ItemRadio(trend.getRadio().getId(), trend.getRadio().getName(),
                                trend.getRadio().getRadioUrl(), "", trend.getRadio().getImageUrl(),
                                trend.getTrend().getCount(), trend.getTrend().getId(),"");

                        playRadio(itemRadio);
                    }
                }
            });

        } else if(holder instanceof FavouriteAdHolder) {

            // Ad rows get a fresh native ad request on every bind, placed into the holder's frame
            // by FavouriteAdAttachListener.
            FrameLayout frameLayout =
                    ((FavouriteAdHolder) holder).adContainer;

            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.ad_unified, null);

            // The ad unit id comes from a string resource.
            AdLoader.Builder builder = new AdLoader.Builder(this.context, context.getString(R.string.admob_native_id));

            builder.forUnifiedNativeAd(
                    new FavouriteAdAttachListener(this, frameLayout, adView));

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // A new load is made on each bind. Failures are reported to
            // FavouriteAdFailureListener.
            builder.withAdListener(new FavouriteAdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
        }

    }

    // every 21st position (except the first) gets id 0, all others id 1
    @Override
    public long getItemId(int position) {
        // Depends only on position, not on the entry. For example, 21 and 42 return 0, while 0 and
        // 20 return 1, so many rows share an id.
        if (position != 0 && position % 21 == 0) {
            return 0L;
        }
        return 1L;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Any entry that is not a Trend, including a null, is shown as an ad row.
        if(items.get(position) instanceof  Trend) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_AD;
        }
    }


    public class FavouriteFilter extends Filter {


        public FavouriteFilter(FavouriteClickListener favouriteClickListener) {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // Matching ignores case because the query and each radio name are lowercased.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();


            if (filterString.length() > 0) {

                ArrayList<Object> filteredItems = new ArrayList<>();

                for (int i = 0, l = allItems.size(); i < l; i++) {

                    // Non-Trend entries are dropped, so a filtered list never contains ad rows.
                    if(allItems.get(i) instanceof  Trend) {

                        Trend trend = (Trend) allItems.get(i);
                        if (trend.getRadio().getName().toLowerCase().contains(filterString))
                            filteredItems.add(trend);
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                synchronized (this) {
                    // An empty query restores the full list object itself, so items and allItems
                    // become the same list again.
                    results.values = allItems;
                    results.count = allItems.size();
                }
            }


            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast relies on performFiltering always storing an ArrayList of
            // entries. The whole list is redrawn.
            items = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }

    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {

        public TextView viewCount;
        public TextView radioName;
        public ImageView logo;
        public ImageView favButton;
        public View divider;

        /**
         * Looks up the row's views once, so binding only sets their contents.
         */
        public FavouriteViewHolder(final View view, final FavouriteClickListener favouriteClickListener) {
            super(view);

            viewCount = (TextView) view.findViewById(R.id.textView_view);
            radioName = (TextView) view.findViewById(R.id.textView_radio_name);
            logo = (ImageView) view.findViewById(R.id.row_logo);
            favButton = (ImageView) view.findViewById(R.id.imageView_fav);
            divider = view.findViewById(R.id.view);
        }
    }

    /**
     * Static because it needs nothing from the adapter, only the container frame for the ad.
     */
    public static class FavouriteAdHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public FavouriteAdHolder(final View view) {
            super(view);

            RelativeLayout relativeLayout = view.findViewById(R.id.relFbContainer);
            adContainer = (FrameLayout) view.findViewById(R.id.frame_layout);
        }

    }

    /**
     * Stops any current playback, configures the service with the new radio and the value 1, and
     * then switches playback on. The configure call comes before the switch-on.
     */
    private void playRadio(ItemRadio radio)
    {
        if(RadiophonyService.getInstance().isPlaying())
            ((MainActivity)context).togglePlayback(false);

        RadiophonyService.configure(context, radio,1);
        ((MainActivity)context).togglePlayback(true);
    }

}
