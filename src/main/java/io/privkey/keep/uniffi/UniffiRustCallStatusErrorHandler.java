/*
 * Turns the serialized error buffer of a failed call into E.
 */
package io.privkey.keep.uniffi;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue errorBuf);
}
