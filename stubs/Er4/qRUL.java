// Stand-in for a social SDK's start-up (a scrambled SDK class; names as its callers use them): keeps the context, nothing else to start.
package Er4;

import android.content.Context;

import java.util.HashSet;

public class qRUL {
    public static final HashSet<yXB3> K7hx3 = new HashSet<>();
    public static Context esrcQ;

    public static void gx2KG(Context context) {
        esrcQ = context;
    }

    public static void K7hx3() {
    }
}
