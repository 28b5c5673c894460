package tasks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Future;

import camera.CameraPreview;

/** Runnable over two objects; kind picks the job. 21: the camera provider future is done, the preview takes it. */
public final class IndexedTask implements Runnable {
    public final Object a, b;
    public final int kind;

    public IndexedTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 21) return;
        try {
            ((CameraPreview) a).provider = ((Future<ProcessCameraProvider>) b).get();
        } catch (Exception e) {
            ((CameraPreview) a).provider = null;
        }
    }
}
