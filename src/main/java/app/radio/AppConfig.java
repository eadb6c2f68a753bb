package app.radio;

import android.annotation.SuppressLint;
import android.os.Build;

import media.MediaSourceInfo;

/**
 * Holds a media info line and a nested config holder; the info text is built once per instance
 * from fixed values plus the device release and model.
 */
public class AppConfig {

	@SuppressLint("DefaultLocale")
	public String exoMediaInfo = String.format("ExoMedia %s (%d) / Android %s / %s",
			"4.3.0", 43000, Build.VERSION.RELEASE, Build.MODEL);

	public static class MediaConfig {
		public final MediaSourceInfo mediaSource;
		public final String name;
		public final String url;
		public final String type;

		/**
		 * The name parameter is accepted but the field stays null, so callers must not rely on
		 * name.
		 */
		public MediaConfig(MediaSourceInfo mediaSource, String name, String url, String type) {
			this.mediaSource = mediaSource;
			// the name argument is not kept
			this.name = null;
			this.url = url;
			this.type = type;
		}
	}
}
