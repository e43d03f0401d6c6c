// Stand-in for CameraX's Preview (androidx.camera:camera-core), which no registry serves. The
// stand-in camera draws nothing: the preview only keeps the surface provider it is given.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** What a preview draws on; a PreviewView hands one out. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
