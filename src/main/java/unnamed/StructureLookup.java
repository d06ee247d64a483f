/*
 * Function that takes a Class and passes it, along with a stored Structure, to one of two static
 * Structure methods chosen by a fixed variant byte.
 */
package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

public final class StructureLookup implements Function {
    /**
     * Set by the caller before apply; it is read at every call.
     */
    public Structure structure;
    public final byte variant;

    public StructureLookup(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object o) {
        byte variant = this.variant;
        Structure structure = this.structure;
        Class type = (Class) o;
        // Variant 0 calls Structure.c, and every other variant calls Structure.a.
        switch (variant) {
            case 0:
                return Structure.c(type, structure);
            default:
                return Structure.a(type, structure);
        }
    }
}
