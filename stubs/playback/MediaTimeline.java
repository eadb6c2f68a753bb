// Stand-in for the media player library (renamed ExoPlayer 2.9.1): timeline.
package playback;

public class MediaTimeline {
}
