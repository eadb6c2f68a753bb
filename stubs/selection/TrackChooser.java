// Stand-in for the media player library (renamed ExoPlayer 2.9.1): track selector.
package selection;

public class TrackChooser {
    /**
     * The factory is ignored here; ExoPlayer's track selector uses it for adaptive selections.
     */
    public TrackChooser(AdaptiveSelection.Factory factory) {
    }
}
