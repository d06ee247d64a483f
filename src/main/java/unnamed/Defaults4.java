/*
 * Holds two shared defaults, built once at class load: an empty spec created from size zero, and
 * the optional field mode.
 */
package unnamed;

public abstract class Defaults4
{
    public static final Spec defaultSpec;
    public static final FieldMode defaultMode;
    
    static {
        defaultSpec = Arrays2.create(0);
        defaultMode = FieldMode.OPTIONAL;
    }
}
