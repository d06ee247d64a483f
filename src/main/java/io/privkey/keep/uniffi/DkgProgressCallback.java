/*
 * Declares a single callback, onProgress, that receives each DkgProgressUpdate.
 */
package io.privkey.keep.uniffi;

public interface DkgProgressCallback {
    Companion COMPANION = Companion.$$INSTANCE;

    void onProgress(DkgProgressUpdate update);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
