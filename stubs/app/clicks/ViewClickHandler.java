// TEMPORARY PLACEHOLDER of src/main/java/app/clicks/ViewClickHandler.java, while the screens its
// kinds reach are not in the build. Goes when the real file comes in.
package app.clicks;
import android.view.View;
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ViewClickHandler(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override public void onClick(View view) {}
}
