// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HLS data source factory wrapping a plain data source factory.
package hls;

import upstream.SourceFactory;

public class HlsSourceFactory {
    public final SourceFactory sourceFactory;

    public HlsSourceFactory(SourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }
}
