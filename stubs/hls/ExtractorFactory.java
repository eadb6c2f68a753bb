// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HLS extractor factory.
package hls;

public class ExtractorFactory {
    public static final ExtractorFactory DEFAULT = new ExtractorFactory();
}
