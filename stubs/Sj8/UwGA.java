// Stand-in for an SDK's app-event start-up (a scrambled SDK class): nothing to start here.
package Sj8;

import android.app.Application;

public class UwGA {
    public static void K7hx3(Application application) {
    }
}
