// Stand-in for the media player library (renamed ExoPlayer 2.9.1): default renderers factory.
package playback;

import android.content.Context;

public class RendererProvider {
    /**
     * The context is dropped here; ExoPlayer's renderers factory keeps it to build renderers.
     */
    public RendererProvider(Context context) {
    }
}
