// Stand-in for the media player library (renamed ExoPlayer 2.9.1): default (no-op) implementations of the player listener methods.
package playback;

import dispatch.TrackGroups;
import selection.SelectionArray;

public final class ListenerDefaults {

    private ListenerDefaults() {
    }

    public static void repeatChanged(PlayerApi.Listener listener, int repeatMode) {
    }

    public static void tracksChanged(PlayerApi.Listener listener, TrackGroups trackGroups, SelectionArray trackSelections) {
    }

    public static void timelineChanged(PlayerApi.Listener listener, MediaTimeline timeline, Object manifest, int reason) {
    }

    public static void shuffleChanged(PlayerApi.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void positionDiscontinuity(PlayerApi.Listener listener, int reason) {
    }

    public static void parametersChanged(PlayerApi.Listener listener, PlaybackParams params) {
    }

    public static void seekProcessed(PlayerApi.Listener listener) {
    }
}
