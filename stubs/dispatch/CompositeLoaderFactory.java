// Stand-in for the media player library (renamed ExoPlayer 2.9.1): default compound sequenceable loader factory.
package dispatch;

public class CompositeLoaderFactory {
}
