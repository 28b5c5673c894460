// TEMPORARY PLACEHOLDER of src/main/java/com/applovin/impl/a/a/b/a/d_2.java (the shared click
// dispatcher), while the screens its cases reach are not in the build. Goes when the real file comes in.
package com.applovin.impl.a.a.b.a;
import android.view.View;
public final class d_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public d_2(Object target, int kind) { a = kind; b = target; }
    @Override public void onClick(View view) {}
}
