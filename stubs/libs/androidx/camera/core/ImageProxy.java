// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core), which no registry serves: one
// camera frame. BitmapImageProxy is the frame a run gives the stand-in camera.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    ImageInfo getImageInfo();

    /** The frame as a media Image, or null when it has none. */
    @ExperimentalGetImage
    Image getImage();

    Bitmap toBitmap();
}
