/*
 * Drives a RecyclerView of a city's radio stations, with native ad rows at every 21st position
 * after the first. Station rows show the name, a favourite toggle stored through RadioDbHelper,
 * and a play button. The row whose id matches RadiophonyService's current radio is highlighted and
 * shows pause while playing. Tapping play builds an ItemRadio from the row's model and either
 * starts it through RadiophonyService or first loads an interstitial. Ad rows request a fresh
 * native ad on every bind. The context must be an ActivityCityDetail for play taps and playback
 * updates to work.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.ActivityCityDetail;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.RadiophonyService;
import com.example.item.ItemRadio;
import com.example.item.RadioItemModel;
import com.example.item.Trend;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.data.RadioDbHelper;
import app.radio.NetworkUtils;

import java.util.ArrayList;

public class CityRadioAdapter2 extends RecyclerView.Adapter {
    /**
     * Last view inflated by onCreateViewHolder, overwritten on each call.
     */
    public View currentView;
    public Context context;
    public ArrayList<RadioItemModel> radioModels;
    /**
     * Play button of the most recently bound station row; it is replaced on every bind, so it
     * points at one row only.
     */
    public ImageView playImage;
    public RadioDbHelper favorites;

    public RelativeLayout rowLayout;
    /**
     * Set to the tapped position and to the position of the currently playing station when that
     * row is bound.
     */
    public int selectedPosition = 0;
    /**
     * Interstitial from the latest ad roll in showAdThenPlay; each roll that shows an ad replaces
     * it.
     */
    public InterstitialAd interstitialAd;


    /**
     * Keeps the caller's list reference, so later changes to that list show up after a notify
     * call.
     */
    public CityRadioAdapter2(Context context, ArrayList<RadioItemModel> radioModel) {
        this.context = context;
        this.radioModels = radioModel;
        this.favorites = new RadioDbHelper(context);

    }

    /**
     * The cast requires the adapter's context to be ActivityCityDetail; any other context throws
     * ClassCastException after the service has been configured.
     */
    public static void playRadio(CityRadioAdapter2 adapter, ItemRadio itemRadio) {
        RadiophonyService.configure(adapter.context, itemRadio, 2);
        ((ActivityCityDetail)adapter.context).setPlaybackState(true);
    }

    public static void showAdThenPlay(CityRadioAdapter2 adapter, ItemRadio itemRadio) {
        // Randomly shows an interstitial before playback (9 in 50 chance)
        int random = (int) ((Math.random() * 50) + 1);
        if (random > 41) {
            // The SDK is initialized on every ad roll, not once per app run.
            MobileAds.initialize(adapter.context, adapter.context.getResources().getString(R.string.admob_app_id));
            adapter.interstitialAd = new InterstitialAd(adapter.context);
            adapter.interstitialAd.setAdUnitId(adapter.context.getResources().getString(R.string.admob_interstitial_id));
            // The listener is attached before loadAd so it receives this load's events; it is
            // given the radio, and playback on this path is left to it.
            adapter.interstitialAd.setAdListener(new CityInterstitialListener(adapter, itemRadio));

            adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        else {
            playRadio(adapter, itemRadio);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RadioViewHolder) {
            // Only the last row shows its divider.
            if (position == this.radioModels.size() - 1) {
                ((RadioViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                ((RadioViewHolder) holder).divider.setVisibility(View.GONE);
            }
            // Every bind queries the favourites database for this row's id to pick the filled or
            // empty heart.
            if (this.favorites.isRadioExists(this.radioModels.get(position).getId())) {
                ((RadioViewHolder) holder).favButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.fav_hover));
            } else {
                ((RadioViewHolder) holder).favButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.fav));
            }
            ((RadioViewHolder) holder).text.setText(this.radioModels.get(position).getName());
            // These shared fields hold the views of the row being bound now and are used by the
            // non-current styling below.
            this.playImage = ((RadioViewHolder) holder).playButton;
            this.rowLayout = ((RadioViewHolder) holder).rowLayout;

            final ItemRadio currentRadio = RadiophonyService.radio;
            final RadioItemModel radio = this.radioModels.get(holder.getAdapterPosition());

            // currentRadio is null until the service has a radio, so no row is highlighted before
            // the first play.
            if (currentRadio != null && currentRadio.getRadioId().equals(radio.getId())) {
                this.selectedPosition = position;
                ((RadioViewHolder) holder).rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_light_hover));
                ((RadioViewHolder) holder).playButton.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_dark_hover));
                // The highlighted row shows pause only while the service reports playback; a
                // paused current station keeps the highlight with a play icon.
                if (RadiophonyService.getInstance().isPlaying()) {
                    ((RadioViewHolder) holder).playButton.setImageResource(R.drawable.pause);
                } else {
                    ((RadioViewHolder) holder).playButton.setImageResource(R.drawable.play);
                }
            } else {
                // Alternating stripes: position 1 gives (1+1)%2 == 0 and colour set 2, while
                // position 0 gives 1 and colour set 1.
                if ((position + 1) % 2 == 0) {
                    this.rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_light_2));
                    this.playImage.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_dark_2));
                } else {
                    this.rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_light_1));
                    this.playImage.setBackgroundColor(this.context.getResources().getColor(R.color.bg_radio_detail_dark_1));
                }
                // A recycled holder may still show pause from the previously highlighted row, so
                // the icon is reset here.
                this.playImage.setImageResource(R.drawable.play);
            }
            ((RadioViewHolder) holder).playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CityRadioAdapter2.this.selectedPosition = position;
                    // Rebinding every row moves the highlight and play/pause icons to match the
                    // new selection.
                    CityRadioAdapter2.this.notifyDataSetChanged();
                    RadioItemModel model = CityRadioAdapter2.this.radioModels.get(position);
                    // Only id, name, stream URL and image URL come from the model; the other
                    // ItemRadio fields are filled with empty strings.
                    ItemRadio itemRadio = new ItemRadio(model.getId(), model.getName(), model.getRadioUrl(), "", model.getImageUrl(), "", "", "");
                    String clickedId = model.getId();
                    final RadiophonyService service = RadiophonyService.getInstance();

                    // While something plays, the activity is first told playback is off. Tapping
                    // the station already playing ends there; tapping another one goes on to the
                    // ad roll and playback.
                    if (service.isPlaying()) {
                        // RadiophonyService.radio is read without a null check and is expected to
                        // be set whenever the service is playing.
                        String currentId = RadiophonyService.radio.getRadioId();
                        ((ActivityCityDetail) CityRadioAdapter2.this.context).setPlaybackState(false);
                        if (!clickedId.equals(currentId)) {
                            NetworkUtils.isNetworkAvailable((Activity)CityRadioAdapter2.this.context);
                            showAdThenPlay(CityRadioAdapter2.this, itemRadio);
                        }
                    } else {
                        NetworkUtils.isNetworkAvailable((Activity)CityRadioAdapter2.this.context);
                        showAdThenPlay(CityRadioAdapter2.this, itemRadio);
                    }
                }
            });


            ((RadioViewHolder) holder).favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The favourite record is a Trend with an empty TrendBean and a RadioBean
                    // copied from this row's model.
                    Trend trend = new Trend();
                    Trend.TrendBean trendBean = new Trend.TrendBean();
                    Trend.RadioBean radio = new Trend.RadioBean();
                    RadioItemModel model = CityRadioAdapter2.this.radioModels.get(holder.getAdapterPosition());
                    radio.setId(model.getId());
                    radio.setName(model.getName());
                    radio.setRadioUrl(model.getRadioUrl());
                    radio.setImageUrl(model.getImageUrl());
                    trend.setTrend(trendBean);
                    trend.setRadio(radio);
                    // toggleRadioTrend returns true when the radio is now a favourite, so the icon
                    // and toast follow its result.
                    if (CityRadioAdapter2.this.favorites.toggleRadioTrend(trend)) {
                        ((RadioViewHolder) holder).favButton.setImageDrawable(CityRadioAdapter2.this.context.getResources().getDrawable(R.drawable.fav_hover));
                        // The toast text comes from MainActivity.getInstance(), so a MainActivity
                        // instance must exist when a favourite is toggled.
                        Toast.makeText(CityRadioAdapter2.this.context, MainActivity.getInstance().getString(R.string.option_set_favorite), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((RadioViewHolder) holder).favButton.setImageDrawable(CityRadioAdapter2.this.context.getResources().getDrawable(R.drawable.fav));
                    Toast.makeText(CityRadioAdapter2.this.context, MainActivity.getInstance().getString(R.string.option_unset_favorite), Toast.LENGTH_SHORT).show();
                }
            });
            // Station rows stop here. Execution past this point happens only for ad rows.
            return;
        }
        // A new ad view is inflated without a parent on each bind; the loaded-ad listener later
        // places it into the row's frame.
        UnifiedNativeAdView adView =  (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
        // Only view type 1 reaches this point, and onCreateViewHolder gives that type a
        // NativeAdHolder, so the cast holds.
        FrameLayout adContainer = ((NativeAdHolder) holder).adContainer;
        AdLoader.Builder builder = new AdLoader.Builder(this.context, this.context.getString(R.string.admob_native_id));
        builder.forUnifiedNativeAd(new CityAdAttachListener(this, adContainer, adView));
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build();
        builder.withNativeAdOptions(adOptions);
        // Every bind of an ad row sends a new request, so scrolling back to an ad row loads
        // another ad.
        builder.withAdListener(new AdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public int getItemCount() {
        // Ad rows take positions inside this count instead of adding extra rows.
        return radioModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 gets a station row. Any other type gets the ad container layout.
        if (viewType == 0) {
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cityradio_list, viewGroup, false);
            return new RadioViewHolder(currentView);
        }
        currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_fb_container, viewGroup, false);
        return new NativeAdHolder(currentView);
    }

    // Every 21st row (except the first) is a native ad slot
    @Override
    public int getItemViewType(int position) {
        // Positions 21, 42 and 63 are ad rows; position 0 also satisfies 0 % 21 == 0, which is why
        // it is excluded first.
        if (position != 0 && position % 21 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    public class NativeAdHolder extends RecyclerView.ViewHolder {
        /**
         * Frame that receives the populated native ad view once a load succeeds.
         */
        public FrameLayout adContainer;
        public NativeAdHolder(View view) {
            super(view);
            RelativeLayout container = (RelativeLayout) view.findViewById(R.id.relFbContainer);
            adContainer = (FrameLayout) view.findViewById(R.id.frame_layout);
        }
    }

    /**
     * Caches the station row's views so each bind can skip the findViewById lookups.
     */
    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView playButton;
        public ImageView favButton;
        public RelativeLayout rowLayout;
        public View divider;
        public RadioViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.textView_citydetail_rname);
            TextView frequency = (TextView) view.findViewById(R.id.textView_citydetail_freq);
            playButton = (ImageView) view.findViewById(R.id.imageView_citydetail_play);
            favButton = (ImageView) view.findViewById(R.id.imageView_citydetail_fav);
            rowLayout = (RelativeLayout) view.findViewById(R.id.rl_citydetail);
            divider = view.findViewById(R.id.view);

        }
    }
}
