// Stand-in for Room's QueryInterceptorStatement (Room is left off the build): reports its SQL and arguments.
package androidx.room;
import java.util.ArrayList;
import java.util.List;
public class QueryInterceptorStatement {
    public final QueryCallbackHolder callback;
    public final String sql;
    public final List<Object> bindArgs = new ArrayList<>();
    public QueryInterceptorStatement(QueryCallbackHolder callback, String sql) { this.callback = callback; this.sql = sql; }
    public static void e(QueryInterceptorStatement s) { s.callback.onQuery(s.sql, s.bindArgs); }
}
