// Stand-in for the media player library (renamed ExoPlayer 2.9.1): analytics event collector.
package analytics;

public class EventCollector {

    public static class Factory {
    }
}
