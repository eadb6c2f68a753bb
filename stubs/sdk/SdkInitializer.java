// Stand-in for an SDK's start-up (nothing to start here).
package sdk;

public class SdkInitializer {
    public static void initialize() {
    }
}
