// Stands in for the UMP SDK's internal consent entry (zza(context) -> consent information, zzc() -> its
// form source, zze(activity, listener) -> show the privacy-options form). No form can be fetched
// without the SDK's server, so showing reports the error as the SDK does when no form is available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzc {
    private static zzc instance;

    public static synchronized zzc zza(Context context) {
        if (instance == null) instance = new zzc();
        return instance;
    }

    public zzc zzc() { return this; }

    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(new FormError(2, "No privacy options form is available.")));
    }
}
