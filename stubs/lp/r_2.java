// Stand-in for kotlin.collections' toMutableList: a new ArrayList copy.
package lp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
public class r_2 {
    public static <T> List<T> e1(Collection<T> c) { return new ArrayList<>(c); }
}
