/*
 * Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core, not served by the
 * registry): only the members the app calls. Setting an analyzer starts the stand-in camera
 * (camerax.standin.ImageFileCamera), which hands it frames until the analyzer is cleared.
 */
package androidx.camera.core;

import camerax.standin.ImageFileCamera;

import java.util.concurrent.Executor;

public final class ImageAnalysis {
    private Executor executor;
    private Analyzer analyzer;
    private ImageFileCamera camera;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        if (camera == null) {
            camera = new ImageFileCamera(this);
            camera.start();
        }
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        if (camera != null) {
            camera.interrupt();
            camera = null;
        }
    }

    /** The analyzer set and its executor, for the stand-in camera; null when cleared. */
    public synchronized Analyzer getAnalyzer() {
        return analyzer;
    }

    public synchronized Executor getExecutor() {
        return executor;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
