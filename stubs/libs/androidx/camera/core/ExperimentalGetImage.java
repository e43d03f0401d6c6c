// Stand-in for CameraX's ExperimentalGetImage (androidx.camera:camera-core), which no registry
// serves: the opt-in marker of ImageProxy.getImage().
package androidx.camera.core;

/**
 * Not marked as needing opt-in, unlike CameraX.
 */
public @interface ExperimentalGetImage {
}
