// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not on the build): a provider
// future that is complete at once; the provider binds nothing (no camera here).
package androidx.camera.lifecycle;
import android.content.Context;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
public class ProcessCameraProvider {
    static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    public static v7.a_2<ProcessCameraProvider> getInstance(Context context) { return new Done(); }
    public void unbindAll() {}
    static class Done extends CompletableFuture<ProcessCameraProvider> implements v7.a_2<ProcessCameraProvider> {
        Done() { complete(INSTANCE); }
        @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
    }
}
