// Stand-in for Room's QueryInterceptorProgram (Room is left off the build): the bound arguments.
package androidx.room;
import java.util.ArrayList;
import java.util.List;
public class QueryInterceptorProgram {
    public final List<Object> bindArgs = new ArrayList<>();
    public void bind(int index, Object value) {
        while (bindArgs.size() < index) bindArgs.add(null);
        bindArgs.set(index - 1, value);
    }
}
