// Stand-in for an SDK's start-up entry point (a scrambled SDK class; names as its callers use them): nothing starts here, so the callback is never called.
package tnM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VCZz {
    public static final VCZz QxceK = new VCZz();

    public VCZz K7hx3() {
        return this;
    }

    public void K7hx3(Function2<K7hx, String, Unit> callback) {
    }
}
