package opportunity;

import android.content.Context;

import app.theme.latin.private_space_guide.OpportunityFeature;

/** Remote mode 2: the feature is offered at most once every two days. */
public final class ModeTwoFeature extends OpportunityFeature {
    public ModeTwoFeature(Context context) {
        super(context, 2);
    }
}
