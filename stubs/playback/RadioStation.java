// Stand-in for the media player library (renamed ExoPlayer 2.9.1): the player, which reads the stream but plays no sound.
package playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.EventCollector;
import meter.MeterProvider;
import selection.TrackChooser;
import upstream.ErrorPolicy;

public class RadioStation {

    public static class Engine {
        public PlaybackError playbackError;
        public final CopyOnWriteArraySet<PlayerApi.Listener> listeners = new CopyOnWriteArraySet<>();
    }

    public MediaSource mediaSource;
    public Engine engine = new Engine();
    public int activeState;
    public volatile boolean playWhenReady;
    public float volume = 1f;

    private final Looper looper;
    private final Handler handler;
    private final AtomicInteger generation = new AtomicInteger();
    private volatile boolean released;
    private int state = 1;
    private Thread reader;

    /**
     * Only the looper is kept. The renderers, track chooser, buffer control and other arguments
     * are ignored, unlike ExoPlayer, which plays through them.
     */
    public RadioStation(Context context, RendererProvider renderers, TrackChooser trackChooser, BufferControl bufferControl,
            Object drmSessionManager, MeterProvider meter, EventCollector.Factory eventCollector, Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * resetPosition and resetState are ignored; each prepare reads the stream from its start.
     */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        verifyThread();
        stopReader();
        mediaSource = source;
        engine.playbackError = null;
        activeState = 1;
        int gen = generation.get();
        report(gen, 2, null);
        reader = new Thread(() -> read(gen, source));
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * No listener is told here, while ExoPlayer reports a playWhenReady change through
     * onPlayerStateChanged.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getPlaybackState() {
        return state;
    }

    /**
     * Listeners hear nothing here, unlike ExoPlayer's stop, which reports the idle state to them.
     */
    public void stop() {
        stopReader();
        state = 1;
        activeState = 0;
    }

    public void release() {
        released = true;
        stop();
    }

    // The old reader sees the new generation (a sleep is interrupted) and closes its stream.
    // A blocked read cannot be cut short on the JVM, so it stops when that read returns.
    private void stopReader() {
        generation.incrementAndGet();
        if (reader != null) reader.interrupt();
        reader = null;
    }

    // Posts a state report; it is dropped when a newer prepare, stop or release came in between.
    private void report(final int gen, final int newState, final Exception error) {
        handler.post(() -> {
            if (released || gen != generation.get()) return;
            state = newState;
            PlaybackError playbackError = error == null ? null : new PlaybackError(error);
            if (playbackError != null) engine.playbackError = playbackError;
            for (PlayerApi.Listener listener : engine.listeners) {
                listener.onPlayerStateChanged(playWhenReady, newState);
            }
            if (playbackError == null) return;
            for (PlayerApi.Listener listener : engine.listeners) {
                listener.onPlayerError(playbackError);
            }
        });
    }

    private void read(int gen, MediaSource source) {
        try (InputStream in = source.sourceFactory.open(source.uri)) {
            byte[] buffer = new byte[8192];
            boolean ready = false;
            while (gen == generation.get()) {
                if (ready && !playWhenReady) {
                    Thread.sleep(50);
                } else if (in.read(buffer) < 0) {
                    break;
                } else if (!ready) {
                    ready = true;
                    report(gen, 3, null);
                }
            }
            report(gen, 4, null);
        } catch (Exception e) {
            try {
                Thread.sleep(ErrorPolicy.RETRY_DELAY_MS);
            } catch (InterruptedException stopped) {
                // a newer prepare, stop or release: the report below is dropped
            }
            report(gen, 1, e);
        }
    }
}
