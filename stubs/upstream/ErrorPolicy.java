// Stand-in for the media player library (renamed ExoPlayer 2.9.1): load error handling policy.
package upstream;

public class ErrorPolicy {
}
