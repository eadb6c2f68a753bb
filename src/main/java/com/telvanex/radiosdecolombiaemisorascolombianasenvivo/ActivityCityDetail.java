/*
 * Lists the radios of the city stored in AppConfig.selectedCity, with blank rows where the adapter
 * shows ads and a banner ad below. The play button on the player bar from BaseActivity starts or
 * stops RadiophonyService. onCreate must run super.onCreate first, because the base layout
 * supplies the frame this screen inflates into and also binds playButton.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.CityRadioAdapter2;
import app.data.FavoriteDbHelper;
import app.radio.AppConfig;
import ads.AdLoadListener;

import com.example.item.ItemRadio;
import com.example.item.RadioItemModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ActivityCityDetail extends BaseActivity implements
		View.OnClickListener
{
	public ArrayList<RadioItemModel> radios;
	public CityRadioAdapter2 radioAdapter;
	public TextView emptyView, cityTitle ;
	public AdView adView;
	public RecyclerView radioList;
	public LinearLayoutManager layoutManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The returned instance is not kept; events are logged through MyApplication.analytics
		// instead.
		FirebaseAnalytics.getInstance(ActivityCityDetail.this);

		Bundle params = new Bundle();
		params.putString(
				FirebaseAnalytics.Param.ITEM_ID,
				getResources().getString(R.string.analytics_item_id_2));
		params.putString(
				FirebaseAnalytics.Param.ITEM_NAME,
				getResources().getString(R.string.analytics_item_name_2));
		// Analytics failures are caught and printed so they never stop the screen from building.
		try {
			MyApplication.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);
			MyApplication.analytics.setAnalyticsCollectionEnabled(true);
			// The timeout is in milliseconds, so 1000000 is about 16.7 minutes.
			MyApplication.analytics.setSessionTimeoutDuration(1000000L);

		}catch (Exception e){
			e.printStackTrace();
		}


		// Every findViewById below for this screen's views works only after this inflate has run.
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		getLayoutInflater()
				.inflate(R.layout.activity_city_detail, frameLayout);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// AppConfig.selectedCity must be set before this activity starts, or these lines throw.
		toolbar.setTitle(AppConfig.selectedCity.getCategoryName());
		getDelegate().setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Copies the city's rows into a new list, so the blank rows inserted below never enter
		// selectedCity's own list.
		radios = new ArrayList<RadioItemModel>();
		radios.addAll(AppConfig.selectedCity.getRadioArrayList());
		// A failed ad lookup or load is caught, so the list still builds without the banner.
		try {
			adView = (AdView) findViewById(R.id.adView);

			// Construct a request to get ads params
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.setAdListener(new AdLoadListener(ActivityCityDetail.this));
			adView.loadAd(adRequest);

		}catch (Exception e){
			e.printStackTrace();
		}
	

		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		FavoriteDbHelper favoriteDb = new FavoriteDbHelper(this);
		emptyView = (TextView) findViewById(R.id.textView_empty);
		cityTitle = (TextView) findViewById(R.id.textView_city_detail);
		cityTitle.setText(AppConfig.selectedCity.getCategoryName());
			

		// Insert a blank item at each ad row (21, 42, ...), so no radio is hidden behind an ad
		 for(int i=21; i < radios.size(); i += 21)  
			    radios.add(i, new RadioItemModel()); 
		 

		// With 50 radios the loop inserts at 21 (size 51), then at 42 (size 52), then stops
		// because 63 is not below 52. The adapter therefore gets 52 rows.
		radioAdapter = new CityRadioAdapter2(ActivityCityDetail.this, radios);
	        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			radioList = (RecyclerView) findViewById(R.id.recyclerView_city_detail);
			radioList.setHasFixedSize(true);
			radioList.setLayoutManager(layoutManager);


        radioList.setAdapter(radioAdapter);

		// With no radios the loop adds no blank rows either, so size 0 means the city really has
		// no stations.
		if (radios.size() == 0)
		{
			emptyView.setVisibility(View.VISIBLE);
		}


		// playButton is bound in BaseActivity.onCreate, so clicks on it reach onClick below.
		playButton.setOnClickListener(this);
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// The same value 2 is passed to RadiophonyService.configure when this screen starts
		// playback.
		AppConfig.pageCount = 2;
		// Brings the player bar up to date when coming back to this screen while audio is playing.
		if (RadiophonyService.getInstance().isPlaying())
		{
			showCurrentRadio();
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Starts or stops RadiophonyService and switches the button icon to match.
	 */
	public void setPlaybackState(boolean isPlaying) 
	{
		if(!isPlaying)
		{
	        stopService(new Intent(ActivityCityDetail.this, RadiophonyService.class));
	        playButton.setImageResource(R.drawable.play);
		}
		else
		{
			startService(new Intent(ActivityCityDetail.this, RadiophonyService.class));
			playButton.setImageResource(R.drawable.pause);
		}
	}	
	
	@Override
	public void onClick(View v)
	{
	    try
		{
			switch (v.getId())
			{
			case R.id.imageView_player_play:
				// Playback needs a radio already set in the service; without one only a toast is
				// shown.
				if (RadiophonyService.getInstance().getRadio() != null)
				{
					if(!RadiophonyService.getInstance().isPlaying())
					{
						ItemRadio radio = RadiophonyService.getInstance().getRadio();
						String stationId = radio.getRadioId();
						boolean isInCurrentCategory = false;

						// Looks for the service's current station among this city's rows by id.
						for (int i = 0; i < radios.size(); i++)
						{
							if (stationId.equals(radios.get(i).getId()))
							{
								isInCurrentCategory = true;
								break;
							}
						}

						// Falls back to the first row, filling the missing fields with empty
						// strings. If radios is empty, get(0) throws and the catch below swallows
						// it, so nothing plays.
						if (!isInCurrentCategory)
						{
							radio = new ItemRadio(radios.get(0).getId(), radios.get(0)
									.getName(), radios.get(0).getRadioUrl(), "",
									radios.get(0).getImageUrl(), "", "", "");
						}

						if (RadiophonyService.getInstance().isPlaying())
							setPlaybackState(false);
						// The station is configured before the service starts, so startService
						// plays this radio.
						RadiophonyService.configure(this, radio, 2);
						setPlaybackState(true);
					} else {
                        // Already playing, so a click works as stop.
                        stopService(new Intent(ActivityCityDetail.this, RadiophonyService.class));
                        playButton.setImageResource(R.drawable.play);
                    }

				} else
					Toast.makeText(ActivityCityDetail.this, "No Radio to play", Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}


}
