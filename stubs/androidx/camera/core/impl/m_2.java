// Stands in for the merged lambda class androidx.camera.core.impl.m_2 (one dispatcher, not in the real
// camera-core jar). Only the case the build calls: 20 = after a clipboard row is laid out, put its
// swiped content back in place (a recycled row keeps the offset of the row it showed before).
package androidx.camera.core.impl;

import dn.ItemTouchHelper;

public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((ItemTouchHelper.SwipeableHolder) target).getSwipeContainer().setTranslationX(0f);
        }
    }
}
