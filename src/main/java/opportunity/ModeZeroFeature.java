package opportunity;

import android.content.Context;

import app.theme.latin.private_space_guide.OpportunityFeature;

/** Remote mode 0: the feature is offered every time. */
public final class ModeZeroFeature extends OpportunityFeature {
    public ModeZeroFeature(Context context) {
        super(context, 0);
    }
}
