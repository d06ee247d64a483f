package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.runtime.MutableState;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import io.privkey.keep.uniffi.Keep_mobileKt;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared helpers of the QR scanner and the QR codes shown for export, and the check on share text
 * entered for import.
 */
public final class BaseComponent {
    /**
     * The QR code of text as a size x size bitmap, black modules on white, for the export's image.
     */
    public static Bitmap qrBitmap(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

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

    /**
     * A share as text: "kshare1" followed by bech32 characters, each judged by the core's
     * isValidBech32Char.
     */
    public static final boolean isValidKshareFormat(String text) {
        String prefix = "kshare1";
        if (!text.startsWith(prefix) || text.length() == prefix.length()) {
            return false;
        }
        for (int i = prefix.length(); i < text.length(); i++) {
            if (!Keep_mobileKt.isValidBech32Char(String.valueOf(text.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
