// Stand-in for the media player library (renamed ExoPlayer 2.9.1): default extractors factory.
package extractor;

public class ExtractorSet {
}
