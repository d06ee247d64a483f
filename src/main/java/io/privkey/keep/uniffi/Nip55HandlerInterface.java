/*
 * Declares the six NIP-55 operations that Nip55Handler implements: parsing an intent URI,
 * evaluating decision inputs, handling single or batched requests, serializing batch results and
 * building a result intent.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface Nip55HandlerInterface {

    Companion Companion = Nip55HandlerInterface.Companion.$$INSTANCE;

    String buildResultIntent(Nip55Response result, String callingPackage);

    Nip55Outcome evaluateRequest(Nip55DecisionInputs inputs);

    List<Nip55Response> handleBatchRequest(List<Nip55Request> requests, String callingPackage);

    Nip55Response handleRequest(Nip55Request request, String callingPackage);

    Nip55Request parseIntentUri(String intentUri);

    String serializeBatchResults(List<Nip55Response> results);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
