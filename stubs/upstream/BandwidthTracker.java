// Stand-in for the media player library (renamed ExoPlayer 2.9.1): bandwidth meter that the data sources report to.
package upstream;

public class BandwidthTracker {
}
