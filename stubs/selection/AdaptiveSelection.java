// Stand-in for the media player library (renamed ExoPlayer 2.9.1): adaptive track selection.
package selection;

public class AdaptiveSelection {

    public static class Factory {
    }
}
