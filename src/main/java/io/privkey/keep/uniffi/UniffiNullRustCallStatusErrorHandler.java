/*
 * Error handler for calls with no declared error type: any CALL_ERROR still gets its buffer freed
 * and becomes a generic InternalException.
 */
package io.privkey.keep.uniffi;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final int $stable = 0;
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        // The buffer is freed first because its contents are never read.
        RustBuffer.Companion.free$app(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
