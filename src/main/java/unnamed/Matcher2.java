/*
 * Predicate over so3 values, with a shared EMPTY instance of mr.
 */
package unnamed;

public interface Matcher2 {
    mr EMPTY =
            new mr((byte) 27);

    boolean matches(so3 cameraCaptureSessionConfig);
}
