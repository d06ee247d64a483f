/*
 * Runs the QR analyzer, AsyncEventDispatcher, on PNG pictures of codes drawn by
 * BaseComponent.qrBitmap. The analyzer() helper wires a ZXing MultiFormatReader with TRY_HARDER, a
 * ShareAssembler, a predicate that accepts any text, a same-thread work executor and a callback
 * that records each reported text. One test runs live: ImageAnalysis hands frames from the
 * image-file camera to the analyzer until BaseComponent.stopTask ends it. The other tests call
 * analyze directly on one frame from ImageFileCamera.readFrame, or on a series of frames that
 * AsyncStringTask splits from one long payload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.camera.core.ImageAnalysis;
import androidx.compose.runtime.MutableState;
import camerax.standin.ImageFileCamera;
import com.google.zxing.DecodeHintType;
import io.privkey.keep.ScreenTexts;
import com.google.zxing.MultiFormatReader;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.imageio.ImageIO;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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

    /**
     * The live test's analyzer adds from the analysis executor's thread while the test thread
     * reads, so a concurrent list is used.
     */
    private final List<String> scanned = new CopyOnWriteArrayList<>();
    /**
     * "none" lets a test tell a progress state the analyzer never touched from one it set to null.
     */
    private final MutableState<Object> progress = StateFactory.mutableStateOf("none");

    private AsyncEventDispatcher analyzer() {
        AsyncEventDispatcher analyzer = new AsyncEventDispatcher();
        analyzer.accepted = new AtomicBoolean();
        analyzer.reader = new MultiFormatReader();
        analyzer.hints = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        analyzer.assembler = new ShareAssembler();
        // Every text passes this predicate, so the refusal in jsonOfAnotherKindIsNotAccepted does
        // not come from it.
        analyzer.accepts = text -> Boolean.TRUE;
        // Runnable::run runs the analyzer's work on the calling thread, so a direct analyze call
        // has finished its reporting before the assertions after it.
        analyzer.workExecutor = Runnable::run;
        analyzer.stopped = new AtomicBoolean();
        analyzer.onScanned = text -> {
            scanned.add((String) text);
            return Unit.INSTANCE;
        };
        analyzer.progress = progress;
        return analyzer;
    }

    /** A PNG of the bitmap, as a camera would see it on a phone's screen. */
    private File picture(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels one by one into an RGB image that ImageIO can write as
        // PNG.
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                image.setRGB(x, y, bitmap.getPixel(x, y));
            }
        }
        File file = tmp.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void cameraPictureOfShareIsScannedOnceThenStopped() throws Exception {
        String share = "kshare1qqqsyqcyq5rqwzqfpg9scrgwpugpzysnzs23v9ccrydpk8qarc0jqvkr2g";
        // The camera reads its frames from the file this property names; it is cleared at 410 so
        // later tests start with no picture.
        System.setProperty(ImageFileCamera.SETTING, picture(BaseComponent.qrBitmap(share, 512)).getPath());
        AsyncEventDispatcher analyzer = analyzer();
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        MutableState<Object> analysisState = StateFactory.mutableStateOf(analysis);
        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), analyzer);
        // Waits until the first scan is recorded before stopping.
        ScreenTexts.await(() -> !scanned.isEmpty());
        // The checks at 413 and 414 show that stopping empties the state holding the analysis and
        // clears its analyzer.
        BaseComponent.stopTask(analyzer.stopped, analysisState, Executors.newSingleThreadExecutor());
        System.clearProperty(ImageFileCamera.SETTING);
        // The camera keeps sending the same picture; only the first accepted scan is reported.
        assertEquals(List.of(share), scanned);
        assertNull(analysisState.getValue());
        assertNull(analysis.getAnalyzer());
    }

    @Test
    public void exportedBackupQrCodeScansBackToItsText() throws Exception {
        String export = "{\"version\":1,\"encrypted_share\":\"q83vASNFZ4mrze8BI0VniQ==\"}";
        analyzer().analyze(ImageFileCamera.readFrame(picture(BaseComponent.qrBitmap(export, 512))));
        assertEquals(List.of(export), scanned);
        // A finished single-code scan leaves progress null, while the blank picture at 438 leaves
        // it at "none".
        assertNull(progress.getValue());
    }

    @Test
    public void jsonOfAnotherKindIsNotAccepted() throws Exception {
        analyzer().analyze(ImageFileCamera.readFrame(picture(BaseComponent.qrBitmap("{\"kind\":\"other\"}", 512))));
        assertTrue(scanned.isEmpty());
        // Here progress also turns null even though nothing is reported.
        assertNull(progress.getValue());
    }

    @Test
    public void pictureWithoutCodeChangesNothing() throws Exception {
        Bitmap blank = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        analyzer().analyze(ImageFileCamera.readFrame(picture(blank)));
        assertTrue(scanned.isEmpty());
        assertEquals("none", progress.getValue());
    }

    @Test
    public void animatedExportFramesReassemble() throws Exception {
        // A fixed seed gives the same 1100 bytes each run; in Base64 they become 1468 characters,
        // which the test requires to be split into more than one frame.
        byte[] encrypted = new byte[1100];
        new Random(7).nextBytes(encrypted);
        String payload = "{\"version\":1,\"encrypted_share\":\"" + Base64.getEncoder().encodeToString(encrypted) + "\"}";
        List<String> frames = (List<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AsyncStringTask(payload, null, (byte) 1));
        assertTrue(frames.size() > 1);
        AsyncEventDispatcher analyzer = analyzer();
        for (int i = 0; i < frames.size(); i++) {
            // Frames are drawn at 640 pixels, larger than the 512 used for single codes.
            analyzer.analyze(ImageFileCamera.readFrame(picture(BaseComponent.qrBitmap(frames.get(i), 640))));
            if (i < frames.size() - 1) {
                assertTrue(scanned.isEmpty());
                // After frame i, counted from 0, progress is (i + 1, total): with three frames,
                // (1, 3) then (2, 3); only the last frame reports the joined payload.
                assertEquals(new Pair<>(i + 1, frames.size()), progress.getValue());
            }
        }
        assertEquals(List.of(payload), scanned);
    }
}
