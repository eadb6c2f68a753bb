// Stand-in for the media player library (renamed ExoPlayer 2.9.1): media source description.
package media;

public class MediaSourceInfo {
}
