/*
 * Wraps one private SharedPreferences file whose name is derived from the package name: dots
 * become underscores and letters lowercase, so com.Example.app gives com_example_app. Every call
 * fetches the preferences again, and writes use apply(), which persists asynchronously.
 */
package app.radio;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public Context context;
    /**
     * Static, so each new instance resets the name for all instances.
     */
    public static String prefsName;
    public SharedPreferences prefs = null;

    public PrefsStore(Context context) {
        this.context = context;
        PrefsStore.prefsName = context.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    public void putLong(String key, long value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key yields 0.
        return prefs.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
