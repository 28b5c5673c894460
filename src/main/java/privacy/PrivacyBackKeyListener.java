/*
 * Key listener for the privacy dialog that logs a back press. Outside the EU, it calls
 * handleChoice, shows the privacy_no_toast message and consumes the key, without changing
 * AppUtils.privacyAgreed.
 */
package privacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;

public final class PrivacyBackKeyListener
  implements DialogInterface.OnKeyListener {

  public final boolean euRegion;
  public final Activity activity;

  public PrivacyBackKeyListener(boolean euRegion, Activity activity) {
    this.euRegion = euRegion;
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    boolean consumed = false;
    // Only the back key is checked; for EU users it is logged but returned unconsumed, so the
    // dialog's default back handling still applies.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Analytics.logEvent(App.getContext(), "privacy_pop", "back_click");
      if (!euRegion) {
        PrivacyHelper.handleChoice(activity);
        Toast
          .makeText(
            activity,
            activity.getString(R.string.privacy_no_toast),
            Toast.LENGTH_SHORT
          )
          .show();
        consumed = true;
      }
    }
    return consumed;
  }
}
