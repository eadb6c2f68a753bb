// Stand-in for the media player library (renamed ExoPlayer 2.9.1): player controller interface.
package playback;

public interface PlayerController {
}
