/*
 * Holds app-wide state in static fields: the API address, a playing flag, list and page values,
 * the chosen city and a player reference, all shared by the screens. Static fields are not written
 * by Java serialization, so only exoMediaInfo goes with a serialized instance.
 */
package app.radio;

import android.annotation.SuppressLint;
import android.os.Build;

import com.example.item.ItemCity;

import java.io.Serializable;

import media.MediaSourceInfo;

import playback.RadioStation;

import text.MessageBuilder;

public class AppConfig implements Serializable {
    public static final String apiUrl = MessageBuilder.concat("http://radio-api.example/backendradiov6/", "/api.php");
    /**
     * Fixed at 1, so serialized instances stay readable as long as the field layout does not
     * change.
     */
    private static final long serialVersionUID = 1;
    public static boolean playing = false;
    public static int itemWidth = 0;
    public static int pageCount = 0;
    public static int listType = 0;
    public static ItemCity selectedCity;
    public static RadioStation player;

	/**
	 * Formatted once per instance from fixed ExoMedia numbers plus the device's Android release
	 * and model.
	 */
	@SuppressLint("DefaultLocale")
	public String exoMediaInfo = String.format("ExoMedia %s (%d) / Android %s / %s",
			"4.3.0", 43000, Build.VERSION.RELEASE, Build.MODEL);

	public static class MediaConfig {
		public final MediaSourceInfo mediaSource;
		public final String name;
		public final String url;
		public final String type;

		public MediaConfig(MediaSourceInfo mediaSource, String name, String url, String type) {
			this.mediaSource = mediaSource;
			// the name argument is not kept
			this.name = null;
			this.url = url;
			this.type = type;
		}
	}
}
