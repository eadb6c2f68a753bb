/*
 * Facebook login helpers: buildAuthUrl builds an authorize string from the configured app id after
 * calling SdkInitializer.initialize(). finishWithResult hands a result back by finishing the
 * fragment's host activity.
 */
package auth.facebook;

import facebook.FacebookSettings;
import facebook.Permission;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import sdk.SdkInitializer;

import text.MessageBuilder;

import java.util.HashSet;

public class FacebookLoginHelper {

    public String loginScheme;
    public String appId;
    public Fragment fragment;

    public FacebookLoginHelper(Fragment fragment) {
        this.fragment = fragment;
    }


    public static String buildAuthUrl() {
        StringBuilder stringBuilder = MessageBuilder.builderOf("fb");
        HashSet<Permission> permissions = FacebookSettings.permissions;

        SdkInitializer.initialize();

        // Passes "fb", the configured app id and "://authorize" to MessageBuilder.
        return MessageBuilder.appendAll(stringBuilder, FacebookSettings.appId, "://authorize");
    }
    public final void finishWithResult(int resultCode, Intent intentResult) {
        // Returns without effect when the fragment is detached or has no activity, so a late
        // result is dropped instead of failing.
        if (!fragment.isAdded()) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(resultCode, intentResult);
        activity.finish();

    }
}
