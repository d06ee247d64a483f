/*
 * Exception that carries an OutputConfig next to its message.
 */
package unnamed;

public final class CodedException extends Exception {
    public final OutputConfig code;

    public CodedException(String str, OutputConfig outputConfig) {
        super(str);
        this.code = outputConfig;
    }
}
