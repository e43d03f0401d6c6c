// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core), which no registry serves.
// The stand-in camera has one lens, which every selector finds.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    CameraSelector() {
    }

    public static final class Builder {
        /**
         * lensFacing is ignored, unlike CameraX, which filters by it.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
