// Stand-in for the media player library (renamed ExoPlayer 2.9.1): stream callback interface.
package stream;

public interface StreamCallback {
}
