// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform, not served here): the consent SDK's entry
// point. No consent is required here: the consent info allows ads, and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No consent form is required: the listener is told at once (on the main thread) of a dismissal, no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // UMP shows its form first when consent is required; this always skips straight to the
        // dismissal.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** There is no privacy options form to show: the listener gets an error saying so, on the main thread. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ERROR_CODE_INVALID_OPERATION, "Privacy options form is not required.")));
    }
}
