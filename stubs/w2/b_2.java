// Stand-in for a Facebook SDK internal: view-hierarchy helpers: a lists the clickable views under a root, d gives a view's text.
package w2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
public class b_2 {
    public static List<View> a(View root) {
        List<View> out = new ArrayList<>();
        if (root.isClickable()) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(a(((ViewGroup) root).getChildAt(i)));
        return out;
    }
    public static String d(View v) { return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : ""; }
}
