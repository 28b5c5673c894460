package opportunity;

import android.content.Context;

import app.theme.latin.private_space_guide.OpportunityFeature;

/** Remote mode 1: the feature is offered at most once a day. */
public final class ModeOneFeature extends OpportunityFeature {
    public ModeOneFeature(Context context) {
        super(context, 1);
    }
}
