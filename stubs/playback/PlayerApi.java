// Stand-in for the media player library (renamed ExoPlayer 2.9.1): player interface with its event listener.
package playback;

import dispatch.TrackGroups;
import selection.SelectionArray;

public interface PlayerApi {

    /**
     * Unlike ExoPlayer's listener, no method has a default body, so implementers must define every
     * one.
     */
    interface Listener {
        void onRepeatChanged(int repeatMode);

        void onTracksChanged(TrackGroups trackGroups, SelectionArray trackSelections);

        void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason);

        void onShuffleChanged(boolean shuffleModeEnabled);

        void onPositionDiscontinuity(int reason);

        void onPlayerError(PlaybackError error);

        void onParametersChanged(PlaybackParams params);

        void onSeekProcessed();

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
