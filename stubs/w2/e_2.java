// Stand-in for a Facebook SDK internal: the suggested-events click listener: a attaches one to a view, keeping the view's own listener.
package w2;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
public class e_2 {
    public static final a_2 e = new a_2();
    public static class a_2 {
        public final List<String> attached = new ArrayList<>();
        public void a(View view, View root, String activityName) {
            if (view.getTag(view.getId()) == e) return;
            attached.add(activityName);
            view.setTag(view.getId(), e);
        }
    }
}
