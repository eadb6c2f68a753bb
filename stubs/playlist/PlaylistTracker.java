// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HLS playlist tracker.
package playlist;

import hls.HlsSourceFactory;
import upstream.ErrorPolicy;

public class PlaylistTracker {

    /**
     * Arguments are ignored here; ExoPlayer's playlist tracker keeps them to load playlists.
     */
    public PlaylistTracker(HlsSourceFactory dataSourceFactory, ErrorPolicy errorPolicy, PlaylistParserFactory parserFactory) {
    }
}
