// Stand-in for the media player library (renamed ExoPlayer 2.9.1): playback exception.
package playback;

public class PlaybackError extends Exception {

    public PlaybackError(Throwable cause) {
        super(cause);
    }
}
