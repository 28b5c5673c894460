/*
 * Click handler for the privacy prompt's no button. It stores refusal in AppUtils.privacyAgreed,
 * logs the click under a single event name for every region, calls PrivacyHelper.handleChoice, and
 * only then shows the refusal toast, unlike the agree path, which shows its toast first.
 */
package privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;
import app.core.AppUtils;

public final class PrivacyDisagreeListener
  implements View.OnClickListener {

  public final Activity activity;

  public PrivacyDisagreeListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    AppUtils.privacyAgreed = false;
    Analytics.logEvent(App.getContext(), "privacy_pop", "no_button_click");
    PrivacyHelper.handleChoice(activity);
    Toast
      .makeText(
        activity,
        activity.getString(R.string.privacy_no_toast),
        Toast.LENGTH_SHORT
      )
      .show();
  }
}
