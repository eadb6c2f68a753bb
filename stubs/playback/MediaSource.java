// Stand-in for the media player library (renamed ExoPlayer 2.9.1): base class of media sources.
package playback;

import android.net.Uri;

import upstream.SourceFactory;

public abstract class MediaSource {
    public final Uri uri;
    public final SourceFactory sourceFactory;

    protected MediaSource(Uri uri, SourceFactory sourceFactory) {
        this.uri = uri;
        this.sourceFactory = sourceFactory;
    }
}
