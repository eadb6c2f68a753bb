/*
 * Pairs an activity with the consent form built for it, so the form's callback can reach it.
 */
package app.radio;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;

public class ConsentDialogHolder {

    public ConsentForm form ;
    public Activity activity;

    public ConsentDialogHolder(Activity activity, ConsentUpdateListener consentUpdateListener) {
        this.activity = activity;
    }
}
