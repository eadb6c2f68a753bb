/*
 * Handles a tap on a city name. It finds the city for the tapped row, stores it in the shared
 * AppConfig.selectedCity, then starts ActivityCityDetail through the adapter's context. Taps on ad
 * rows (positions 21, 42, ...) are ignored, using the same rule as
 * CityListAdapter.getItemViewType.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.radio.AppConfig;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.ActivityCityDetail;

public class CityClickListener implements View.OnClickListener {
        private final CityListAdapter adapter;
        private final RecyclerView.ViewHolder holder;

        public CityClickListener(final CityListAdapter adapter, final RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            // Position 0 is always a city row, and 21, 42, 63, ... are ad rows, so a tap on an ad
            // row returns at once.
            if(holder.getAdapterPosition() != 0 && holder.getAdapterPosition() % 21 == 0)
            {
                return;
            }
            else
            {
                // The position is read when the tap happens, not when the row was bound. This
                // throws NumberFormatException if the tapped city's id is not numeric.
                int cityId = Integer.parseInt(adapter.cities.get(holder.getAdapterPosition()).getCategoryId());
                int clickedPosition = 0;

                // Picks the first city whose parsed id matches. If rows 3 and 5 share an id,
                // tapping row 5 selects row 3. Rows with non-numeric ids are logged and skipped.
                for (int i = 0; i < adapter.cities.size(); i++) {
                    try {
                        if (cityId == Integer.parseInt(adapter.cities.get(i).getCategoryId())) {
                            clickedPosition = i;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The selection is written before the activity is started.
                AppConfig.selectedCity = (adapter.cities.get(clickedPosition));


                Intent intent = new Intent(adapter.context, ActivityCityDetail.class);
                adapter.context.startActivity(intent);


            }


        }
    }
