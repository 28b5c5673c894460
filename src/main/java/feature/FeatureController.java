/*
 * Holds two untyped slots, first and second, whose contents depend on kind and on which methods a
 * caller uses. As the kind-0 singleton from getInstance, it manages a mode-specific
 * OpportunityFeature in second. refreshFeature picks the mode from remote config, rebuilds the
 * feature when the mode changes, and records the mode in preferences; getClothesState and
 * clothesEnable call it first. Kind 3 instances hold two corner objects that toString,
 * getPerimeter and mergeBounds read. Other methods cast the slots to a file name, a target object
 * or strings, so each method works only on an instance built with matching contents.
 */
package feature;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.theme.latin.private_space_guide.OpportunityFeature;


import remote.RemoteConfig;

import core.AppHolder;

import m8.d_2;

import opportunity.ModeOneFeature;
import opportunity.ModeTwoFeature;
import opportunity.ModeZeroFeature;

import pr.c;

import prefs.Prefs;

import rr.b_2;

import tr.i_2;

import ur.g_2;

public final class FeatureController implements c {
    /**
     * Assigned only inside getInstance's locked block; volatile so other threads see the fully
     * built instance.
     */
    public static volatile FeatureController instance;
    // Selects the role of this instance; toString and the constructors depend on it.
    public final int kind;
    /**
     * Depending on kind and use, holds the preference key string, the upper corner, a file name, a
     * string, or the target that a(int) calls.
     */
    public Object first;
    /**
     * Likewise varies: the current OpportunityFeature (null until refreshFeature), the lower
     * corner, the object that yields the marker file, or a string.
     */
    public Object second;

    /**
     * Kind 3 starts with both corners at zero, kind 4 leaves both slots null, and every other kind
     * stores the preference key in first and leaves second null.
     */
    public FeatureController(final int kind) {
        this.kind = kind;
        if (kind != 3) {
            if (kind != 4) {
                this.first = "opportunity_feature_config";
            }
            return;
        }
        // Bounding box: second holds the lower corner, first the upper corner.
        this.second = new i_2(0.0f, 0.0f);
        this.first = new i_2(0.0f, 0.0f);
    }
    
    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each building an instance.
     */
    public static FeatureController getInstance() {
        if (FeatureController.instance == null) {
            synchronized (FeatureController.class) {
                if (FeatureController.instance == null) {
                    FeatureController.instance = new FeatureController(0);
                }
            }
        }
        return FeatureController.instance;
    }
    
    /**
     * Sets both slots directly, with no kind-based defaults; kind 1 needs strings in both for
     * toString.
     */
    public FeatureController(final String first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean a(final int n) {
        // Casts second and its field to look up element n, then passes that element's b field to
        // first. It always returns true and throws ClassCastException on instances built
        // otherwise.
        final g_2 item = (g_2) ((rr.c) ((b_2) this.second).a).e(n);
        ((pr.b_2) this.first).a(item.b);
        return true;
    }

    public final void getClothesState() {
        this.refreshFeature(AppHolder.getInstance().getContext());
        final OpportunityFeature feature = (OpportunityFeature) this.second;

        if (feature == null) {
            return;
        }

        // The feature must update before isActive is read, so the stored state reflects the
        // current check.
        feature.update();
        if (feature.isActive()) {
            feature.state = "clothes";
        } else {
            feature.state = null;
        }
    }

    /**
     * Does not update the feature; it reads the state the last getClothesState stored, so call
     * that first.
     */
    public final boolean clothesEnable() {
        this.refreshFeature(AppHolder.getInstance().getContext());
        final OpportunityFeature feature = (OpportunityFeature) this.second;

        if (feature == null) {
            return false;
        }

        final String state = (String) feature.state;

        return state != null && state.equals("clothes") ? true : false;
    }

    public final boolean createMarker() {
        try {
            // createNewFile returns false when the file already exists, so false means either the
            // file was already there or creation failed.
            return this.getMarkerFile().createNewFile();
        }
        catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String)this.first, ex);
            return false;
        }
    }

    public final File getMarkerFile() {
        // Passes the name in first to the object in second and returns its result.
        return ((d_2)this.second).b((String)this.first);
    }

    public final void refreshFeature(final Context context) {
        final String mode = RemoteConfig.INSTANCE.getString("k_t_m_c_a_interval", "2");
        // Example: remote "1" and stored "2" release the old feature, build a ModeOneFeature and
        // store "1". A later call with the same mode and a non-null feature keeps that instance.
        if (!mode.equals(Prefs.getString("opportunity_feature_config", "2")) || this.second == null) {
            if (this.second != null) {
                ((OpportunityFeature)this.second).release();
            }

            switch (mode) {
                case "0": {
                    this.second = new ModeZeroFeature(context);
                    break;
                }
                case "1": {
                    this.second = new ModeOneFeature(context);
                    break;
                }
                case "2": {
                    this.second = new ModeTwoFeature(context);
                    break;
                }
                // Any unrecognised mode string gets the same feature as mode "2".
                default:
                    this.second = new ModeTwoFeature(context);
                    break;
            }
        }
        // Runs on every call, even when nothing changed, so the stored mode always matches the
        // last remote value read.
        Prefs.putString("opportunity_feature_config", mode);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1: {
                return (String)this.first + ", " + (String)this.second;
            }
            case 3: {
                // Prints the lower corner (second) before the upper corner (first).
                return "AABB[" + (i_2)this.second + " . " + (i_2)this.first + "]";
            }
            default: {
                return super.toString();
            }
        }
    }

    public final float getPerimeter() {
        // Sums the upper-minus-lower differences of fields a and b, then doubles the total; lower
        // (0,0) and upper (3,2) give (3+2)*2 = 10.
        return (((i_2)this.first).a - ((i_2)this.second).a + ((i_2)this.first).b - ((i_2)this.second).b) * 2.0f;
    }

    // Makes this box the union of both boxes.
    public final void mergeBounds(final FeatureController featureController, final FeatureController featureController2) {
        // Lower corner takes the smaller value of each field; lowers (1,5) and (3,2) give (1,2).
        final i_2 lower1 = (i_2)featureController.second;
        final i_2 lower2 = (i_2)featureController2.second;
        float lowerX;
        if (lower1.a < lower2.a) {
            lowerX = lower1.a;
        }
        else {
            lowerX = lower2.a;
        }
        ((i_2)this.second).a = lowerX;
        float lowerY;
        if (lower1.b < lower2.b) {
            lowerY = lower1.b;
        }
        else {
            lowerY = lower2.b;
        }
        ((i_2)this.second).b = lowerY;
        // Upper corner takes the larger value of each field; uppers (4,6) and (7,3) give (7,6).
        final i_2 upper1 = (i_2)featureController.first;
        final i_2 upper2 = (i_2)featureController2.first;
        float upperX;
        if (upper1.a > upper2.a) {
            upperX = upper1.a;
        }
        else {
            upperX = upper2.a;
        }
        ((i_2)this.first).a = upperX;
        float upperY;
        if (upper1.b > upper2.b) {
            upperY = upper1.b;
        }
        else {
            upperY = upper2.b;
        }
        ((i_2)this.first).b = upperY;
    }
}
