// Stand-in for Room's QueryInterceptorDatabase (Room is left off the build): the statements its
// transaction and query lambdas report to the query callback.
package androidx.room;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Collections;
public class QueryInterceptorDatabase {
    public final QueryCallbackHolder callback;
    public QueryInterceptorDatabase(QueryCallbackHolder callback) { this.callback = callback; }
    void report(String sql) { callback.onQuery(sql, Collections.emptyList()); }
    public static void p(QueryInterceptorDatabase db) { db.report("BEGIN EXCLUSIVE TRANSACTION"); }
    public static void d(QueryInterceptorDatabase db) { db.report("BEGIN DEFERRED TRANSACTION"); }
    public static void y(QueryInterceptorDatabase db) { db.report("END TRANSACTION"); }
    public static void m(QueryInterceptorDatabase db) { db.report("TRANSACTION SUCCESSFUL"); }
    public static void l(QueryInterceptorDatabase db) { db.report("BEGIN EXCLUSIVE TRANSACTION"); }
    public static void a(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        db.callback.onQuery(query.getSql(), program.bindArgs);
    }
}
