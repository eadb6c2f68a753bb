/*
 * Reacts to consent form events: once the form finishes loading, it is shown through the shared
 * holder; open, close and error events are ignored.
 */
package app.radio;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentFormCallback extends ConsentFormListener {

    public final ConsentDialogHolder holder;

    public ConsentFormCallback(final ConsentDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConsentFormLoaded() {
        // holder.form must already be set when loading finishes; ConsentUpdateListener assigns it
        // before calling load().
        holder.form.show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    @Override
    public void onConsentFormError(String errorDescription) {
    }
}
