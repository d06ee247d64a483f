package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.camera.core.ImageAnalysis;
import androidx.compose.runtime.MutableState;
import camerax.standin.ImageFileCamera;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.imageio.ImageIO;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR scanner's analyzer on pictures handed over by the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> scanned = new ArrayList<>();
    private final MutableState<Object> progress = StateFactory.mutableStateOf("none");

    private AsyncEventDispatcher analyzer() {
        AsyncEventDispatcher analyzer = new AsyncEventDispatcher();
        analyzer.running = new AtomicBoolean();
        analyzer.filter = new MultiFormatReader();
        analyzer.parser = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        analyzer.resolver = new ShareAssembler();
        analyzer.rule = text -> Boolean.TRUE;
        analyzer.workExecutor = Runnable::run;
        analyzer.sent = new AtomicBoolean();
        analyzer.fallbackRule = text -> {
            scanned.add((String) text);
            return Unit.INSTANCE;
        };
        analyzer.sink = progress;
        return analyzer;
    }

    /** A picture of the QR code of text (or a blank one for null), as a phone screen shows it. */
    private File picture(String text) throws Exception {
        int size = 640;
        BitMatrix matrix = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = tmp.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void cameraPictureOfShareIsScannedOnceThenStopped() throws Exception {
        String share = "kshare1qqqsyqcyq5rqwzqfpg9scrgwpugpzysnzs23v9ccrydpk8qarc0jqvkr2g";
        System.setProperty(ImageFileCamera.SETTING, picture(share).getPath());
        AsyncEventDispatcher analyzer = analyzer();
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        MutableState<Object> analysisState = StateFactory.mutableStateOf(analysis);
        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), analyzer);
        for (int i = 0; i < 100 && scanned.isEmpty(); i++) {
            Thread.sleep(50);
        }
        BaseComponent.stopTask(analyzer.sent, analysisState, Executors.newSingleThreadExecutor());
        System.clearProperty(ImageFileCamera.SETTING);
        // The camera keeps sending the same picture; only the first accepted scan is reported.
        assertEquals(List.of(share), scanned);
        assertNull(analysisState.getValue());
        assertNull(analysis.getAnalyzer());
    }

    @Test
    public void pictureWithoutCodeChangesNothing() throws Exception {
        analyzer().analyze(ImageFileCamera.readFrame(picture(null)));
        assertTrue(scanned.isEmpty());
        assertEquals("none", progress.getValue());
    }
}
