/*
 * When a consent info update reports an unknown status, builds a consent form with the app's
 * privacy policy URL and both ad options. It stores the form in a holder and starts loading it;
 * the callback shows the form once it has loaded. Other statuses and failed updates do nothing.
 */
package app.radio;

import android.app.Activity;

import com.telvanex.radiosdecolombiaemisorascolombianasenvivo.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final Activity activity;
    public ConsentUpdateListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(final ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.UNKNOWN) {

            final ConsentDialogHolder holder = new ConsentDialogHolder(activity, null);
            URL privacyUrl = null;
            // If the string resource is not a valid URL, the exception is swallowed and the
            // builder receives a null URL.
            try {
                String privacyPolicyUrl = activity.getString(R.string.privacy_policy_url);
                privacyUrl = new URL(privacyPolicyUrl);
            } catch (MalformedURLException e) {
            }

            ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
            builder.withPersonalizedAdsOption();
            builder.withNonPersonalizedAdsOption();
            builder.withListener(new ConsentFormCallback(holder));

            ConsentForm form = builder.build();
            // Stored before load() because the callback reads holder.form as soon as loading
            // completes.
            holder.form = form;

            form.load();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(final String errorDescription) {
    }
}
