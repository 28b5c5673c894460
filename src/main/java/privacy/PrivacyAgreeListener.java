/*
 * Click handler for the privacy prompt's agree button. It records agreement in
 * AppUtils.privacyAgreed, logs the click under the EU or the general event name, shows the agree
 * toast, and then calls PrivacyHelper.handleChoice.
 */
package privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;
import app.core.AppUtils;

public final class PrivacyAgreeListener implements View.OnClickListener {

  public final boolean euRegion;
  public final Activity activity;

  public PrivacyAgreeListener(boolean euRegion, Activity activity) {
    this.euRegion = euRegion;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The flag is set first, so it is already true when handleChoice runs below.
    AppUtils.privacyAgreed = true;
    if (euRegion) {
      Analytics.logEvent(App.getContext(), "eu_privacy_pop", "button_click");
    } else {
      Analytics.logEvent(App.getContext(), "privacy_pop", "button_click");
    }
    Toast
      .makeText(
        activity,
        activity.getString(R.string.privacy_agree_toast),
        Toast.LENGTH_SHORT
      )
      .show();
    PrivacyHelper.handleChoice(activity);
  }
}
