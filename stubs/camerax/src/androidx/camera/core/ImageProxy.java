/*
 * Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core, not served by the
 * registry): only the members the app's scanner calls. Frames come from camerax.standin.ImageFileCamera.
 */
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
