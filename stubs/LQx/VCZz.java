// Stand-in for the Firebase app registry (a scrambled SDK class; names as its callers use them).
package LQx;

import java.util.HashMap;
import java.util.Map;

public class VCZz {
    public static final Object esrcQ = new Object();
    public static final Map<String, VCZz> OfuR3 = new HashMap<>();

    public static VCZz LYAtR() {
        synchronized (esrcQ) {
            if (!OfuR3.containsKey("[DEFAULT]")) OfuR3.put("[DEFAULT]", new VCZz());
            return OfuR3.get("[DEFAULT]");
        }
    }
}
