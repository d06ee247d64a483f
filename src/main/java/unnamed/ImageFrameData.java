/*
 * Exposes one image frame's width, height and byte buffer, plus a typed lookup. get returns the
 * object itself for any class it is an instance of, and the stored plane when asked for
 * Image.Plane. It returns null for anything else.
 */
package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageFrameData implements ByteBufferSource {
    public int height;
    public int width;
    public ByteBuffer buffer;
    public Image.Plane plane;

    @Override
    public final Object get(Class cls) {
        if (cls.isInstance(this)) {
            return this;
        }
        if (cls.equals(Image.Plane.class)) {
            Image.Plane plane = this.plane;
            // getClass() makes the lookup fail at once with a NullPointerException when plane was
            // never set.
            plane.getClass();
            return plane;
        }
        return null;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final ByteBuffer getByteBuffer() {
        return this.buffer;
    }
}
