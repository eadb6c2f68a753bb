package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.item.ItemRadio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen that sets the shared layout with the player bar and binds its views. Subclasses call
 * super.onCreate and then inflate their content into the layout's frame. showCurrentRadio fills
 * the bar from RadiophonyService.
 */
public class BaseActivity extends AppCompatActivity {

	public TextView playerName, playerFreq;
	public ImageView playButton;
	public LinearLayout playerLayout;

	/**
	 * Changes the bar only when the service holds a radio and otherwise leaves it as it is. It
	 * shows the pause icon because callers use it while playing.
	 */
	public void showCurrentRadio() {
		ItemRadio radio = RadiophonyService.getInstance().getRadio();
		if (radio != null) {
			playButton.setImageResource(R.drawable.pause);
			playerName.setText(radio.getRadioName());
			playerFreq.setText(radio.getRadioFreq());
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		playerLayout = (LinearLayout) findViewById(R.id.ll_player);
		playButton = (ImageView) findViewById(R.id.imageView_player_play);
		playerName = (TextView) findViewById(R.id.textView_player_name);
		playerFreq = (TextView) findViewById(R.id.textView_player_freq);
	}

}
