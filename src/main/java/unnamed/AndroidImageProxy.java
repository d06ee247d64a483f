/*
 * Wraps an android.media.Image as a ResourceHandle and caches its plane data and timestamp, so
 * repeated reads do not go back to the image. Both caches are guarded by the shared lock object,
 * which must be set before getPlanes or getTimestamp is called. getPlanes reads the volatile plane
 * list first and takes the lock only on a miss. toString reads the timestamp through the same
 * cache, and get lets callers unwrap the proxy itself, the Image or its HardwareBuffer by class.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.media.Image;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AndroidImageProxy implements ResourceHandle {
    public Image image;
    public Object lock;
    public volatile List<ImageFrameData> cachedPlanes;
    public Long cachedTimestamp;
    public int format;
    public int width;
    public int height;

    /**
     * Uses double-checked locking: the second read inside the lock stops two threads that both
     * missed from each building the list, so later calls return the same list instance.
     */
    public final List<ImageFrameData> getPlanes() {
        List<ImageFrameData> result = cachedPlanes;
        if (result == null) {
            synchronized (lock) {
                result = cachedPlanes;
                if (result == null) {
                    Image.Plane[] planeArray = image.getPlanes();
                    if (planeArray != null) {
                        List<ImageFrameData> list = new ArrayList<>(planeArray.length);
                        for (Image.Plane plane : planeArray) {
                            ImageFrameData data = new ImageFrameData();
                            data.plane = plane;
                            data.pixelStride = plane.getPixelStride();
                            data.rowStride = plane.getRowStride();
                            ByteBuffer buffer = plane.getBuffer();
                            data.buffer = buffer;
                            // Publish the plane fields before the object is shared
                            VarHandle.storeStoreFence();
                            list.add(data);
                        }
                        result = list;
                    } else {
                        // A null plane array is cached as the shared empty value, so this path
                        // also runs only once.
                        result = EmptyApproverState.INSTANCE;
                    }

                    cachedPlanes = result;
                }
            }
        }

        return result;
    }

    public final long getTimestamp() {
        synchronized (lock) {
            Long timestamp = cachedTimestamp;
            // The first call reads the image, and every later call returns the stored value
            // without touching the image.
            long result = timestamp == null ? image.getTimestamp() : timestamp;
            cachedTimestamp = result;
            return result;
        }
    }

    @Override
    public final void close() {
        image.close();
    }

    @Override
    public final Object get(Class type) {
        // Order matters: a request for this class or one of its supertypes returns the proxy
        // before the Image or HardwareBuffer checks run, and any other class gives null.
        if (type.isInstance(this)) {
            return this;
        }

        if (type.equals(Image.class)) {
            return image;
        }

        if (type.equals(HardwareBuffer.class)) {
            return image.getHardwareBuffer();
        }

        return null;
    }

    @Override
    public final String toString() {
        return "Image-" + ComposeHelpers3.describe(format) + "-w" +
                width + "h" + height + "-t" + getTimestamp();
    }

}
