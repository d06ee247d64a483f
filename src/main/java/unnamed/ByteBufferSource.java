/*
 * Gives a width, a height and a ByteBuffer, and extends ShareLookup.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource extends ShareLookup {
    int getWidth();
    int getHeight();
    ByteBuffer getBuffer();
}
