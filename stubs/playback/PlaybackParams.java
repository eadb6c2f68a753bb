// Stand-in for the media player library (renamed ExoPlayer 2.9.1): playback parameters.
package playback;

public class PlaybackParams {
}
