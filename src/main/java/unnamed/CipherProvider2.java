package unnamed;

/**
 * A factory that creates a value on request.
 */
public interface CipherProvider2 {
    Object create();
}
