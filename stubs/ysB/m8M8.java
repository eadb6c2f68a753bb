// Stand-in for a rate-this-app library (a scrambled class; names as its callers use them): counts launches and asks once, when the days or the launches of its criteria are reached.
package ysB;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class m8M8 {
    public static K7hx ViwwL = new K7hx(10, 10);

    public static void GYuXt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_m8M8", Context.MODE_PRIVATE);
        prefs.edit().putLong("first", prefs.getLong("first", System.currentTimeMillis()))
                .putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void ViwwL(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_m8M8", Context.MODE_PRIVATE);
        long days = (System.currentTimeMillis() - prefs.getLong("first", System.currentTimeMillis())) / 86400000L;
        if (prefs.getBoolean("asked", false)
                || (days < ViwwL.days && prefs.getInt("launches", 0) < ViwwL.launches)) return;
        prefs.edit().putBoolean("asked", true).apply();
        new AlertDialog.Builder(context).setMessage("Do you like this app? Please rate it.")
                .setPositiveButton("OK", null).show();
    }

    public static class K7hx {
        public final int days;
        public final int launches;

        public K7hx(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }
}
