/*
 * Process-wide static holder of named string lists, a loaded flag and a set of names. Nothing here
 * fills or synchronizes them, so callers share and manage this state.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SessionRegistry {

    public static final List<NamedList> entries = new ArrayList<>();

    public static boolean loaded = false;
    public static final Set<String> names = new HashSet<>();

    public static class NamedList {

        public String name;
        public List<String> values;
        public NamedList(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }
    }
}
