package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Bytes owned by the JVM side, lent to a native call: a length and a pointer.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public static final int $stable = 8;
    public int len;
    public Pointer data;

    public static class ByValue extends ForeignBytes implements Structure.ByValue {
        public static final int $stable = 8;
    }
}
