/*
 * Exposes n23.M as the shared constant a.
 */
package unnamed;

public abstract class mo0 {
    public static final n23 a = n23.M;
}
