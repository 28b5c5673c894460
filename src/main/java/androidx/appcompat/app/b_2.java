package androidx.appcompat.app;

import com.google.android.material.search.m_2;

/** Runnable over one target; kind picks the job. 18: a search view's show animation ends; 22: a guide's container refreshes. */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) ((m_2) target).a.shown();
        else if (kind == 22) ((guide.GuideController) target).refresh();
    }
}
