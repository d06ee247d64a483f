/*
 * Plain holder of four HashMap fields with no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class mo3 {
    public HashMap a;
    public HashMap b;
    public HashMap c;
    public HashMap d;
}
