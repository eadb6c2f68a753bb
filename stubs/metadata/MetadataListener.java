// Stand-in for the media player library (renamed ExoPlayer 2.9.1): metadata output interface.
package metadata;

public interface MetadataListener {
}
