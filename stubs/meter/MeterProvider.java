// Stand-in for the media player library (renamed ExoPlayer 2.9.1): clock/meter provider.
package meter;

public class MeterProvider {
    private static final MeterProvider DEFAULT = new MeterProvider();

    public static MeterProvider getDefault() {
        return DEFAULT;
    }
}
