/*
 * Acts as a two-argument callback whose meaning depends on kind, with every input passed in public
 * fields that must be set before invoke. Several fields change role per kind: callback is a String
 * in kind 0 and a SuspendFunction2 otherwise, and parent is a RequestSigner or a ValueSupplier.
 * Both branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import io.privkey.keep.uniffi.Nip55RequestType;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Two-argument callbacks selected by kind:
//   0 - resolves the permission's request type; an unknown type writes the formatted error into the value state,
//       otherwise a coroutine handling the request is launched in the scope.
//   1 - composable content showing a button that is enabled while the value state is false and the code state
//       holds at least 4 characters.
public final class Nip55RequestHandler implements SuspendFunction2 {
    public Object callback;
    public MutableState codeState;
    public MutableState confirmState;
    public String errorFormat;
    public Object parent;
    public String requestTag;
    public CoroutineScope scope;
    public final byte kind;
    public MutableState value;

    public Nip55RequestHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                String string = errorFormat;
                CoroutineScope coroutineScope = scope;
                MutableState mutableState = value;
                RequestSigner signer = (RequestSigner) parent;
                String tag = requestTag;
                String callbackText = (String) callback;
                MutableState code = codeState;
                MutableState confirm = confirmState;
                Nip55Permission nip55Permission = (Nip55Permission) object;
                SignerKey signerKey = (SignerKey) object2;
                // Both arguments are checked for null here, before any state is written.
                nip55Permission.getClass();
                signerKey.getClass();
                String requestType = nip55Permission.requestType;
                // A null result means the type string is unknown.
                Nip55RequestType requestType2 = Nip55Conversions.findRequestType(requestType);
                if (requestType2 == null) {
                    // Example: a format "Unknown: %s" with type "foo" stores "Unknown: foo"; the
                    // one-element array is the varargs argument.
                    mutableState.setValue(String.format(string, Arrays.copyOf(new Object[]{requestType}, 1)));
                } else {
                    // Every state and identifier is handed to the launched coroutine, which
                    // handles the request outside this call.
                    Coroutines.launch(coroutineScope, null, null, new ImportWalletDescriptor(signer, nip55Permission, signerKey, requestType2, tag, coroutineScope, callbackText, code, confirm, mutableState, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = scope;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) callback;
                ValueSupplier supplier = (ValueSupplier) parent;
                String string = errorFormat;
                MutableState busy = value;
                MutableState input = codeState;
                MutableState confirm = confirmState;
                String string2 = requestTag;
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                // Example: n = 2 gives false, meaning nothing changed and skipping is allowed; n =
                // 3 or n = 0 gives true.
                boolean changedBits = (n & 3) != 2;
                int skipBit = n & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(changedBits, skipBit)) {
                    // The non-short-circuit | makes every changed check run, so the composer
                    // records all four values in the same order on each pass.
                    boolean changed = composer2.changedInstance(coroutineScope) | composer2.changedInstance(suspendFunction2) | composer2.changed(supplier) | composer2.changed(string);
                    Object remembered = composer2.rememberedValue();
                    // The runner is rebuilt only when an input changed or nothing is remembered
                    // yet, so recompositions otherwise reuse the same click handler.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        KeepActionRunner runner = new KeepActionRunner((byte) 8);
                        remembered = runner;
                        runner.scope = coroutineScope;
                        runner.busyState = busy;
                        runner.callback = suspendFunction2;
                        runner.fallback = supplier;
                        runner.label = string;
                        runner.inputState = input;
                        runner.resultState = confirm;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(remembered);
                    }
                    ValueSupplier onClick = (ValueSupplier) remembered;
                    // Example: busy false with input "123" gives a disabled button, and "1234"
                    // enables it.
                    boolean enabled = !(Boolean) busy.getValue() && ((String) input.getValue()).length() >= 4;
                    ReplyProcessor content = new ReplyProcessor((byte) 10);
                    content.label = string2;
                    VarHandle.storeStoreFence();
                    KeepUtils.showButton(onClick, null, enabled, null, null, null, ComposeHelpers3.composableLambda(-1115264681, content, composer2), composer2, 805306368, 506);
                } else {
                    // When execution is skipped, the group is closed without emitting the button.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
