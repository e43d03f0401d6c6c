// Not a CameraX class: part of the stand-in camera (androidx.camera:camera-core, which no registry
// serves). A frame that a run gives the camera: a bitmap taken at a rotation. It has no media Image.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public final class BitmapImageProxy implements ImageProxy {
    private final Bitmap bitmap;
    private final int rotationDegrees;
    private boolean closed;

    public BitmapImageProxy(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    /** Whether the analyzer has closed the frame. */
    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> rotationDegrees;
    }

    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public Bitmap toBitmap() {
        return bitmap;
    }
}
