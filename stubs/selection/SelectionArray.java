// Stand-in for the media player library (renamed ExoPlayer 2.9.1): array of track selections.
package selection;

public class SelectionArray {
}
