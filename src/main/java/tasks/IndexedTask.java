package tasks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Future;

import camera.CameraPreview;

/** Runnable over two objects; kind picks the job. 21: the camera provider future is done, the preview takes it. */
public final class IndexedTask implements Runnable {
    public final Object first, second;
    public final int kind;

    public IndexedTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 21) return;
        try {
            ((CameraPreview) first).provider = ((Future<ProcessCameraProvider>) second).get();
        } catch (Exception e) {
            ((CameraPreview) first).provider = null;
        }
    }
}
