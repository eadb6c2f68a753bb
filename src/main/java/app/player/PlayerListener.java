package app.player;

import android.media.MediaPlayer;

import playback.PlaybackCallback;
import playback.PlayerController;

import stream.StreamCallback;

import metadata.MetadataListener;

/**
 * Receives the media player's callbacks and the playback callbacks.
 */
public abstract class PlayerListener implements PlayerController, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, StreamCallback, PlaybackCallback, MediaPlayer.OnSeekCompleteListener, MetadataListener {

}
