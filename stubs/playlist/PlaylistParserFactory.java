// Stand-in for the media player library (renamed ExoPlayer 2.9.1): HLS playlist parser factory.
package playlist;

public class PlaylistParserFactory {
}
