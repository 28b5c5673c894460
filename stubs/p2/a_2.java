// Stand-in for the Facebook SDK's EventDeactivationManager: drops deprecated events.
package p2;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
public class a_2 {
    public static final a_2 a = new a_2();
    public final Set<String> deprecated = new HashSet<>();
    public void a(List<?> events) {
        events.removeIf(e -> e instanceof com.facebook.appevents.c
                && deprecated.contains(((com.facebook.appevents.c) e).a.optString("_eventName")));
    }
}
