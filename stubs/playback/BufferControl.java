// Stand-in for the media player library (renamed ExoPlayer 2.9.1): default load control.
package playback;

public class BufferControl {
}
