// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HLS media source.
package hls;

import android.net.Uri;

import dispatch.CompositeLoaderFactory;
import playback.MediaSource;
import playlist.PlaylistTracker;
import upstream.ErrorPolicy;

public class HlsSource extends MediaSource {

    public HlsSource(Uri uri, HlsSourceFactory dataSourceFactory, ExtractorFactory extractorFactory,
            CompositeLoaderFactory loaderFactory, ErrorPolicy errorPolicy, PlaylistTracker playlistTracker,
            boolean allowChunklessPreparation, Object tag, Object unused) {
        // Unlike ExoPlayer, only the URI and data factory are used.
        super(uri, dataSourceFactory.sourceFactory);
    }
}
