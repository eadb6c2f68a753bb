// Stand-in for a rating library's dialog (a scrambled class): asks to rate the app; "Never" opts out for good.
package FlO;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class dUJX extends DialogFragment {
    private final String appName;

    public dUJX(String packageName, String appName, int titleColor, int textColor, int buttonColor, int backgroundColor,
                boolean showEmail, String email, boolean flag, int icon, int color1, int color2, int color3, int color4,
                int number, int color5, int color6, boolean cancelable, K7hx callback) {
        this.appName = appName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(appName)
                .setMessage("Do you like this app? Please rate it.")
                .setPositiveButton("Rate", null)
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Js25.prefs(getActivity()).edit().putBoolean("opt_out", true).apply();
                    }
                }).create();
    }
}
