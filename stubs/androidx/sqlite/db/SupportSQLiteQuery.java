// Stand-in for androidx.sqlite's SupportSQLiteQuery (the sqlite library is left off the build).
package androidx.sqlite.db;
public interface SupportSQLiteQuery {
    String getSql();
    int getArgCount();
}
