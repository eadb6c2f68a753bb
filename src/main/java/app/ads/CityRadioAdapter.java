/*
 * Shows one city's radios as logo-and-name rows and turns a logo tap into playback through the
 * shared RadiophonyService instance. The constructor fixes the city whose id and name are attached
 * to every station it starts. onBindViewHolder wires each row's click so that any current playback
 * is stopped first. A new station is configured and started only when the tapped one was not
 * already playing.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.item.ItemCity;
import com.example.item.ItemRadio;
import com.example.item.RadioItemModel;
import com.squareup.picasso.Picasso;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.MainActivity;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.RadiophonyService;

import java.util.ArrayList;

import app.radio.AppConfig;

/**
 * The horizontal strip of one city row's radios; tapping a logo plays that radio, or stops it
 * when it is the one playing.
 */
public class CityRadioAdapter extends RecyclerView.Adapter<CityRadioAdapter.RadioViewHolder> {
    public Context context;
    public ArrayList<RadioItemModel> radios;
    public ItemCity city;

    public CityRadioAdapter(Context context, ArrayList<RadioItemModel> radios, ArrayList<ItemCity> cities, int position) {
        this.context = context;
        this.radios = radios;
        // position must be a valid index into cities, otherwise get throws
        // IndexOutOfBoundsException.
        this.city = cities.get(position);
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_city_radio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        final RadioItemModel radio = radios.get(position);
        holder.name.setText(radio.getName());
        // Spaces in the image URL are escaped for the request, e.g. "a b.png" becomes "a%20b.png";
        // the placeholder shows until the image arrives.
        Picasso.get().load(radio.getImageUrl().replace(" ", "%20")).placeholder(R.drawable.placeholder).into(holder.logo);
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the context given to the constructor to be a MainActivity; any
                // other context throws ClassCastException on the first tap.
                MainActivity activity = (MainActivity) context;
                RadiophonyService service = RadiophonyService.getInstance();
                // Worked out before playback is stopped, so it reflects what was playing at the
                // moment of the tap: tapping the playing station only stops it, while tapping
                // another switches to it.
                boolean isCurrent = service.isPlaying() && radio.getId().equals(service.getRadio().getRadioId());
                if (service.isPlaying()) {
                    activity.togglePlayback(false);
                }
                if (!isCurrent) {
                    AppConfig.playing = true;
                    // Frequency and views are passed as empty strings; the category id and name
                    // come from the city chosen in the constructor.
                    RadiophonyService.configure(context, new ItemRadio(radio.getId(), radio.getName(), radio.getRadioUrl(), "",
                            radio.getImageUrl(), "", city.getCategoryId(), city.getCategoryName()), 1);
                    activity.togglePlayback(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public RadioViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.imageView_radio_logo);
            name = (TextView) view.findViewById(R.id.textView_radio_name);
        }
    }
}
