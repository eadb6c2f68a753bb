/*
 * Feeds a RecyclerView of Trend rows, each showing a radio name, a count with an eye icon, and a
 * logo. A row's button deletes the radio from the RadioDbHelper store and removes the row. A logo
 * tap starts, switches or stops playback through RadiophonyService and MainActivity, so the
 * context must be a MainActivity. Two lists, trends and displayedTrends, start with the same
 * elements, and deletion removes the same index from both. The constructor also creates a cache
 * directory if it is missing, on external storage when mounted and otherwise in the app cache.
 */
package app.ads;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.RadioDbHelper;
import app.radio.AppConfig;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.RadiophonyService;
import com.example.item.ItemRadio;
import com.example.item.Trend;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TrendAdapter extends RecyclerView.Adapter {


    /**
     * trends drives the count, the bound data and the playback taps. displayedTrends is a separate
     * list with the same elements, used for the divider and for the id to delete.
     */
    public ArrayList<Trend> trends;
    public ArrayList<Trend> displayedTrends;

    public RadioDbHelper favourites;
    public Context context;

    /**
     * Overwritten on every bind, so it holds the last bound row.
     */
    public Trend currentTrend;


         public TrendAdapter(Context context, ArrayList<Trend> trendArrayList) {
        this.trends = trendArrayList;
        this.context = context;

        File cacheDir;

        // External storage is used only when its state is MEDIA_MOUNTED. Otherwise the app's own
        // cache directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(
                    Environment.getExternalStorageDirectory(), "LazyList");
        } else {
            cacheDir = context.getCacheDir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }


        displayedTrends = new ArrayList<>();
        // A new list is copied from trends, so later removals must be applied to both lists to
        // keep indexes aligned.
        displayedTrends.addAll(trends);

        favourites = new RadioDbHelper(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the last row shows its divider.
        if (position == displayedTrends.size() - 1) {
            ((TrendViewHolder) holder).divider.setVisibility(View.VISIBLE);
        } else {
            ((TrendViewHolder) holder).divider.setVisibility(View.GONE);
        }

        currentTrend = trends.get(position);

        ((TrendViewHolder) holder).logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is width minus a fifth, by integer division. A width of 200 gives 200 by 160, and
        // 203 gives 203 by 163.
        int logoWidth = AppConfig.itemWidth;
        ((TrendViewHolder) holder).logo.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, logoWidth - logoWidth / 5));
        ((TrendViewHolder) holder).radioName.setText(currentTrend.getRadio().getName());

        // A count held as the literal text "null" hides the eye icon and clears the count text.
        if(currentTrend.getTrend().getCount().equals("null"))
        {
            ((TrendViewHolder) holder).viewCount.setText("");
            ((TrendViewHolder) holder).eyeIcon.setVisibility(View.GONE);
        }
        else
        {
            ((TrendViewHolder) holder).viewCount.setText(currentTrend.getTrend().getCount());
            ((TrendViewHolder) holder).eyeIcon.setVisibility(View.VISIBLE);
        }


        Picasso imageLoader= Picasso.get();
        // Spaces in the URL become %20 before the request. Unlike FavouriteAdapter, an empty URL
        // is still passed to Picasso here.
        RequestCreator request = imageLoader.load(currentTrend.getRadio().getImageUrl().replace(" ","%20"));
        request.placeholder(R.drawable.placeholder);
        request.into(((TrendViewHolder) holder).logo, null);

        ((TrendViewHolder) holder).favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the id of the row in displayedTrends, then removes that index from
                // both lists. notifyDataSetChanged rebinds every row, so each listener gets its
                // new position. Deleting row 2 of 5 leaves 4 rows, and the former row 3 is rebound
                // as row 2.
                favourites.deleteRadio(displayedTrends.get(position).getRadio().getId());
                trends.remove(position);
                displayedTrends.remove(position);
                notifyDataSetChanged();
            }
        });

        ((TrendViewHolder) holder).logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The radio comes from trends at the position captured when the row was bound.
                Trend trend = trends.get(position);
                ItemRadio itemRadio = new ItemRadio(trend.getRadio().getId(), trend.getRadio().getName(),
                        trend.getRadio().getRadioUrl(), "", trend.getRadio().getImageUrl(),
                        trend.getTrend().getCount(), trend.getTrend().getId(),"");

                String currentRadioName = itemRadio.getRadioName();

                // If the tapped station is already playing, playback is only stopped and
                // AppConfig.playing is left unchanged. If another station is playing, or nothing
                // is, AppConfig.playing is set to true and the tapped station is played.
                if(RadiophonyService.getInstance().isPlaying())
                {
                    String existingRadioName = RadiophonyService.getInstance().getRadio().getRadioName();

                    if(currentRadioName.equals(existingRadioName))
                    {
                        ((MainActivity)context).togglePlayback(false);
                    }
                    else
                    {
                        AppConfig.playing = true;
                        playRadio(itemRadio);
                    }
                }
                else
                {
                    AppConfig.playing = true;
                    playRadio(itemRadio);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // There is a single view type, so every row uses list_row.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        viewHolder = new TrendViewHolder(inflatedView, null);
        return viewHolder;


    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself.
        return position;
    }


    @Override
    public int getItemCount() {
        // The count comes from trends, not displayedTrends.
        return trends.size();
    }

    /**
     * Stops any current playback, configures the service with the radio and the value 1, and then
     * switches playback on.
     */
    private void playRadio(ItemRadio radio)
    {
        if(RadiophonyService.getInstance().isPlaying())
            ((MainActivity)context).togglePlayback(false);

        RadiophonyService.configure(context, radio, 1);
        ((MainActivity)context).togglePlayback(true);
    }

    public class TrendViewHolder extends RecyclerView.ViewHolder {

        public TextView viewCount;
        public TextView radioName;
        public ImageView logo;
        public ImageView favButton;
        public View divider;
        public ImageView eyeIcon;


        /**
         * Looks up the row's views once, including the eye icon that is hidden when the count text
         * is "null".
         */
        public TrendViewHolder(final View view, final TrendClickListener clickListener) {
            super(view);

            viewCount = (TextView) view.findViewById(R.id.textView_view);
            radioName = (TextView) view.findViewById(R.id.textView_radio_name);
            logo = (ImageView) view.findViewById(R.id.row_logo);
            favButton = (ImageView) view.findViewById(R.id.imageView_fav);
            divider = view.findViewById(R.id.view);
            eyeIcon = view.findViewById(R.id.imgEye);
        }
    }
}
