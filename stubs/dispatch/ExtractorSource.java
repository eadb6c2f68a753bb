// Stand-in for the media player library (renamed ExoPlayer 2.9.1): progressive (extractor) media source.
package dispatch;

import android.net.Uri;

import extractor.ExtractorSet;
import playback.MediaSource;
import upstream.ErrorPolicy;
import upstream.SourceFactory;

public class ExtractorSource extends MediaSource {

    /**
     * Only the uri and the data source factory are kept; the other arguments are ignored.
     */
    public ExtractorSource(Uri uri, SourceFactory sourceFactory, ExtractorSet extractors, ErrorPolicy errorPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        super(uri, sourceFactory);
    }
}
