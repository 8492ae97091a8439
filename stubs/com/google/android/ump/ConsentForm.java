// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform, not served here): a consent form. None is
// shown here; only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** The form was dismissed; error is null when nothing went wrong. */
        void onConsentFormDismissed(FormError error);
    }
}
