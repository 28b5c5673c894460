// Stands in for Google's User Messaging Platform (com.google.android.ump.ConsentForm): the listener of a closed form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
