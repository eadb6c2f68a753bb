// Stand-in for a rating library's launch counter (a scrambled class; names as its callers use them): launch count, first launch date and opt-out, kept in SharedPreferences.
package FlO;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class Js25 {
    public static int LYAtR;
    public static Date K7hx3;
    public static boolean wPARe;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_Js25", Context.MODE_PRIVATE);
    }

    public static void LYAtR(Context context) {
        SharedPreferences prefs = prefs(context);
        LYAtR = prefs.getInt("launches", 0) + 1;
        K7hx3 = new Date(prefs.getLong("first", System.currentTimeMillis()));
        wPARe = prefs.getBoolean("opt_out", false);
        prefs.edit().putInt("launches", LYAtR).putLong("first", K7hx3.getTime()).apply();
    }

    public static void K7hx3(Context context) {
        LYAtR = 0;
        K7hx3 = new Date();
        prefs(context).edit().putInt("launches", 0).putLong("first", K7hx3.getTime()).apply();
    }
}
