package camera;

import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;

/** The camera preview in a view: start asks for the camera provider, which arrives on the main thread. */
public final class CameraPreview {
    public final View view;
    public ProcessCameraProvider provider;

    public CameraPreview(View view) {
        this.view = view;
    }

    public void start() {
        new androidx.room.a_2(this, 21).run();
    }
}
