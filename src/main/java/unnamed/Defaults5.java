/*
 * Holds a shared default NumberCalc built once at class load, with a VariantHandler set as its
 * fontApi.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Defaults5 {
    public static final NumberCalc DEFAULT_CONFIG;

    static {
        NumberCalc numberCalc = new NumberCalc((byte)6, false);
        numberCalc.fontApi = new VariantHandler((byte)24);
        // Orders the field write before the object is published through the static field.
        VarHandle.storeStoreFence();
        DEFAULT_CONFIG = numberCalc;
    }
}
