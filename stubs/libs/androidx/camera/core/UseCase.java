// Stand-in for CameraX's UseCase (androidx.camera:camera-core), which no registry serves: what
// ProcessCameraProvider binds to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {
}
