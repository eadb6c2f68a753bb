// Stand-in for the media player library (renamed ExoPlayer 2.9.1): array of track groups.
package dispatch;

public class TrackGroups {
}
