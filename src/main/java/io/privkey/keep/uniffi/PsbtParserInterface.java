/*
 * Declares the operations a PSBT parser exposes, which PsbtParser implements over a native handle,
 * including two methods that return further parser objects.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface PsbtParserInterface {
    Companion Companion_2 = Companion.$$INSTANCE;

    byte[] toBytes();

    String toBase64();

    PsbtInfo analyze();

    byte[] getSighashForInput_WZ4Q5Ns(int inputIndex);

    int getInputCount_pVg5ArA();

    int getOutputCount_pVg5ArA();

    List<PsbtInputSighash> getTaprootSighashes();

    PsbtParser setNetwork(String network);

    PsbtParser withWalletDescriptor(String descriptor);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
