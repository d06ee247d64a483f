/*
 * Stand-in for the camera, a device these machines lack: not part of CameraX. While an analyzer
 * is set on an ImageAnalysis, it reads the image file named by the system property
 * camerax.standin.image (or the environment variable CAMERAX_STANDIN_IMAGE) every 100 ms and hands
 * it to the analyzer, on the analyzer's executor, as a YUV_420_888 frame (luma from the picture,
 * neutral chroma), one frame at a time as CameraX's keep-only-latest strategy does. Changing the
 * file or the property feeds the next picture.
 */
package camerax.standin;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

public final class ImageFileCamera extends Thread {
    public static final String SETTING = "camerax.standin.image";

    private final ImageAnalysis analysis;

    public ImageFileCamera(ImageAnalysis analysis) {
        super("camerax-standin");
        setDaemon(true);
        this.analysis = analysis;
    }

    /** The file the setting names, or null when it names none. */
    public static File imageFile() {
        String name = System.getProperty(SETTING, System.getenv("CAMERAX_STANDIN_IMAGE"));
        return name == null || name.isEmpty() ? null : new File(name);
    }

    @Override
    public void run() {
        AtomicBoolean open = new AtomicBoolean(false);
        while (!isInterrupted()) {
            ImageAnalysis.Analyzer analyzer = analysis.getAnalyzer();
            Executor executor = analysis.getExecutor();
            File file = imageFile();
            if (analyzer == null) {
                return;
            }
            if (file != null && file.isFile() && open.compareAndSet(false, true)) {
                try {
                    Frame frame = readFrame(file);
                    frame.open = open;
                    executor.execute(() -> analyzer.analyze(frame));
                } catch (IOException | RuntimeException e) {
                    open.set(false);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One frame of the picture in the file, as the camera would deliver it. */
    public static Frame readFrame(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("not an image: " + file);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                luma[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
        }
        int chromaWidth = (width + 1) / 2;
        byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
        Arrays.fill(chroma, (byte) 128);
        return new Frame(width, height, new Plane(luma, width, 1), new Plane(chroma, chromaWidth, 1),
                new Plane(chroma.clone(), chromaWidth, 1));
    }

    public static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;
        AtomicBoolean open;

        Frame(int width, int height, PlaneProxy... planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            if (open != null) {
                open.set(false);
            }
        }
    }

    private static final class Plane implements ImageProxy.PlaneProxy {
        private final byte[] data;
        private final int rowStride;
        private final int pixelStride;

        Plane(byte[] data, int rowStride, int pixelStride) {
            this.data = data;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
