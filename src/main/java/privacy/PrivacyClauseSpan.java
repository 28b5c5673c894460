/*
 * Clickable span on the privacy clause text that logs the click under the EU event name and opens
 * the privacy policy page in a viewer app through an ACTION_VIEW intent.
 */
package privacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import analytics.Analytics;

public final class PrivacyClauseSpan extends ClickableSpan {

  public final Activity activity;

  public PrivacyClauseSpan(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Analytics.logEvent(activity, "eu_privacy_pop", "privacy_clause_click");
    String url =
      "https://policy-site.example/privacy-policy-en.html";
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // NEW_TASK lets the viewer start in its own task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }
}
