package com.facebook.appevents;

import app.ad.gate.AdGate;
import com.kk.adpack.config.AdUnit;
import java.util.List;

/** Load strategy 1: a loaded unit waits while any unit of higher priority is still loading. */
public final class j_2 {
    public static final AdGate WAIT_FOR_HIGHER_PRIORITY = new AdGate() {
        @Override public void schedule() {}

        @Override public boolean isReady(AdUnit loaded, List<AdUnit> loading) {
            for (AdUnit u : loading) if (u.getPriority() > loaded.getPriority()) return false;
            return true;
        }
    };

    private j_2() {}
}
