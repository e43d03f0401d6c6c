// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which no registry
// serves. The camera is a device: this one takes its frames from a run (deliverFrame) and hands
// each to the analyzers bound to a lifecycle that is started, as CameraX runs a camera only then.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    /** The provider is ready at once: the future is already done. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /**
     * Ignores the selector and returns no Camera. A use case bound again moves to the new owner,
     * where CameraX throws if it is already bound to a different lifecycle.
     */
    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
        }
    }

    public synchronized void unbindAll() {
        bound.clear();
    }

    /**
     * Stand-in only: the camera takes a frame from a run and hands it to each bound analysis
     * whose lifecycle is started; it returns how many analyses took it.
     */
    public int deliverFrame(ImageProxy frame) {
        List<ImageAnalysis> analyses = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
                if (entry.getKey() instanceof ImageAnalysis
                        && entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    analyses.add((ImageAnalysis) entry.getKey());
                }
            }
        }
        for (ImageAnalysis analysis : analyses) {
            analysis.analyze(frame);
        }
        return analyses.size();
    }
}
