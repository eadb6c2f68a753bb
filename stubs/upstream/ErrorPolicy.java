// Stand-in for the media player library (renamed ExoPlayer 2.9.1): load error handling policy.
package upstream;

public class ErrorPolicy {
    /** How long the player waits on a failed load before it gives up and reports the error. */
    public static final long RETRY_DELAY_MS = 1000;
}
