// Stand-in for Room's RoomDatabase.QueryCallback (Room is left off the build).
package androidx.room;
import java.util.List;
public interface QueryCallbackHolder {
    void onQuery(String sql, List<Object> bindArgs);
}
