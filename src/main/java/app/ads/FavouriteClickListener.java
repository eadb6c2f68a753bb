/*
 * Toggles a radio's favourite state when its button is tapped. toggleRadioTrend on the adapter's
 * database helper returns a boolean. The button icon and a short toast are then set to match that
 * result.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.example.item.Trend;

public class FavouriteClickListener implements View.OnClickListener {
        private final FavouriteAdapter adapter;
        private final RecyclerView.ViewHolder holder;
        private final int position;

        public FavouriteClickListener(final FavouriteAdapter adapter, final int position, final RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            // Uses the position captured at bind time. The cast holds because favourite buttons
            // exist only on Trend rows.
            boolean result = adapter.favourites.toggleRadioTrend(((Trend) adapter.items.get(position)));

            // True shows fav_hover, the same icon the adapter uses for stored radios. False shows
            // fav.
            if (result) {

                ((FavouriteAdapter.FavouriteViewHolder) holder).favButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.fav_hover));
                Toast.makeText(adapter.context, "Added to Favourite", Toast.LENGTH_SHORT).show();
            } else {
                ((FavouriteAdapter.FavouriteViewHolder) holder).favButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.fav));

                Toast.makeText(adapter.context, "Removed from Favourite", Toast.LENGTH_SHORT).show();
            }
        }
    }
