// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core), which no registry serves.
// The frames come from a run, through ProcessCameraProvider.deliverFrame, at the size the run made
// them; each goes to the analyzer on the analyzer's executor.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Stand-in only: the camera hands a frame to the analyzer, if one is set. */
    public void analyze(ImageProxy frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (analyzer != null) {
            executor.execute(() -> analyzer.analyze(frame));
        } else {
            frame.close();
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * Ignored, unlike CameraX, which picks an output size from this.
         */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        /**
         * Ignored: no frame is ever dropped, whatever the strategy.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
