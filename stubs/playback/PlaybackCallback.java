// Stand-in for the media player library (renamed ExoPlayer 2.9.1): playback callback interface.
package playback;

public interface PlaybackCallback {
}
