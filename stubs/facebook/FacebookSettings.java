// Stand-in for the Facebook SDK: its settings (the app id and the login permissions).
package facebook;

import java.util.HashSet;

public class FacebookSettings {
    public static final HashSet<Permission> permissions = new HashSet<>();
    public static String appId = "000000000000000";
}
