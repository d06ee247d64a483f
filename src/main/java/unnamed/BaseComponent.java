package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.runtime.MutableState;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared helpers of the QR scanner.
 */
public final class BaseComponent {
    /**
     * The text of the QR code in the frame's luma plane, or null when the frame holds none that
     * decodes.
     */
    public static String resolveInput(ImageProxy image, MultiFormatReader reader, Map<DecodeHintType, ?> hints) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luma = new byte[buffer.remaining()];
        buffer.get(luma);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luma, plane.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Stops the scan: later frame results are dropped, the analyzer is cleared and the analysis
     * executor shut down.
     */
    public static void stopTask(AtomicBoolean stopped, MutableState analysisState, ExecutorService executor) {
        stopped.set(true);
        ImageAnalysis analysis = (ImageAnalysis) analysisState.getValue();
        if (analysis != null) {
            analysis.clearAnalyzer();
        }
        analysisState.setValue(null);
        executor.shutdown();
    }
}
