/*
 * Wraps one of two deferred actions as a Runnable, and which one it runs depends on the
 * constructor that built it. The first constructor queues a diagnostics report: its callback, code
 * and data are passed to ProfileInstaller.a. The second queues a feed-ad load for a list fragment
 * at a given list position. Both constructors fill the same generic fields, and run() uses the tag
 * to cast them back to the right types.
 */
package androidx.profileinstaller;

import androidx.fragment.app.FragmentActivity;

import ads.AdPlacement;

import feed.FeedAdPlacement;

import britenix.BritenixListFragment;
import britenix.BritenixFeedAdListener;

public final class d_2 implements Runnable {
    /**
     * Case tag, set to 0 by the diagnostics constructor and 1 by the fragment constructor. No
     * other value can be stored, so run() needs no default case.
     */
    public final int a;
    public final Object c;
    public final int b;
    /**
     * This holds the diagnostics data for tag 0 and the FeedAdPlacement for tag 1, so its declared
     * type can only be Object.
     */
    public final Object d;

    // diagnostics callback
    public d_2(
            ProfileInstaller.DiagnosticsCallback callback, int code, Object data) {
        this.a = 0;
        this.c = callback;
        this.b = code;
        this.d = data;
    }

    // britenix list fragment
    public d_2(
            BritenixListFragment fragment, FeedAdPlacement type, int position) {
        this.a = 1;
        this.c = fragment;
        this.d = type;
        this.b = position;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProfileInstaller.a(
                        (ProfileInstaller.DiagnosticsCallback) c,
                        b,
                        d
                );
                return;

            case 1:
                BritenixListFragment fragment = (BritenixListFragment) c;
                // The FeedAdPlacement passed in is used here only through its AdPlacement type, to
                // call load.
                AdPlacement placement = (FeedAdPlacement) d;
                int position = b;

                e9.a_2.p(fragment, "this$0");
                e9.a_2.p(placement, "$feedNativeAd");

                // если активити жива и не в процессе уничтожения
                if (
                        fragment.getActivity() != null
                                && !fragment.getActivity().isFinishing()
                                && !fragment.getActivity().isDestroyed()
                ) {
                    // requireActivity() would throw on a detached fragment; the three checks
                    // before it rule that out, and they also stop a load into a finishing or
                    // destroyed activity.
                    FragmentActivity activity = fragment.requireActivity();
                    e9.a_2.o(activity, "requireActivity()");

                    // The listener gets the same fragment and position this task was built with,
                    // so each position has its own listener.
                    placement.load(activity, new BritenixFeedAdListener(fragment, position));
                }

                return;
        }
    }
}
