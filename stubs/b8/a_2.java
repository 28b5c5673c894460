// Stand-in for a Facebook SDK internal: sensitive-data check of a view (password or personal fields).
package b8;
import android.text.InputType;
import android.widget.TextView;
public class a_2 {
    public static boolean l(android.view.View v) {
        if (!(v instanceof TextView)) return false;
        int t = ((TextView) v).getInputType();
        return (t & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (t & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE;
    }
}
