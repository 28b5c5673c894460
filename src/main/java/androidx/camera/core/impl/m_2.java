package androidx.camera.core.impl;

/** Runnable over one target; kind picks the job. 17: a search view without a search bar is shown. */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) ((com.google.android.material.search.m_2) target).a.shown();
    }
}
