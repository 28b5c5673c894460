// Stand-in for androidx.profileinstaller's ProfileInstaller (the library is left off the build):
// its diagnostics callback and the two lambdas that deliver to it.
package androidx.profileinstaller;
public class ProfileInstaller {
    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);
        void onResultReceived(int code, Object data);
    }
    public static void a(DiagnosticsCallback callback, int code, Object data) { callback.onDiagnosticReceived(code, data); }
    public static void b(DiagnosticsCallback callback, int code, Object data) { callback.onResultReceived(code, data); }
}
