// Stand-in for an SDK start-up called by the application (a scrambled SDK class): nothing to start here.
package JOp;

import android.app.Application;

public class bI3N {
    public static void ViwwL(Application application) {
    }
}
