/*
 * Implements several unrelated interfaces in one class and picks behavior by the kind byte given
 * at construction. The behaviors are arrangement that delegates to centered or spaced placement
 * helpers, a pair-of-floats scale result, lazily created shared resolver and log-writer instances,
 * and factories for JCA crypto services. Any kind a method does not list falls to that method's
 * default branch. A method whose switch has only a default gives the same answer for every kind.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.nip55.Nip55Database;

import java.lang.invoke.VarHandle;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class Dispatcher3 implements HorizontalArrangement, Arrangement, ContextKey, Matcher2 {
    public final byte kind;

    public Dispatcher3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final float getSpacing() {
        byte s = this.kind;
        switch (s) {
            default:
                return 0.0f;
        }
    }

    @Override
    public final boolean matches(CameraCaptureSessionConfig someBuffers) {
        byte s = this.kind;
        // Every kind rejects the session config.
        switch (s) {
            default:
                return false;
        }
    }

    @Override
    public final void transformRows(DensityConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        byte s = this.kind;
        switch (s) {
            case 0:
                // Kind 0 centers the items and every other kind spaces them. The last helper
                // argument is true for any direction other than Ltr.
                if (layoutDirection == LayoutDirection.Ltr)
                    ContinuationIntercepted.arrangeCentered(totalSize, sizes, outPositions, false);
                else
                    ContinuationIntercepted.arrangeCentered(totalSize, sizes, outPositions, true);
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr)
                    ContinuationIntercepted.arrangeSpaced(totalSize, sizes, outPositions, false);
                else
                    ContinuationIntercepted.arrangeSpaced(totalSize, sizes, outPositions, true);
                return;
        }
    }

    @Override
    public final void arrange(DensityConverter density, int totalSize, int[] sizes, int[] outPositions) {
        byte s = this.kind;
        switch (s) {
            case 0:
                // No direction is given here, so false is always passed, matching the Ltr case
                // above.
                ContinuationIntercepted.arrangeCentered(totalSize, sizes, outPositions, false);
                return;
            default:
                ContinuationIntercepted.arrangeSpaced(totalSize, sizes, outPositions, false);
                return;
        }
    }

    /**
     * Each long packs two floats: the high 32 bits hold the first and the low 32 bits hold the
     * second.
     */
    public final long pickExtreme(long current, long best) {
        switch (this.kind) {
            case 13:
                // Kind 13 always computes the scale and writes the same float into both halves;
                // for example, 0.5f gives 0x3F0000003F000000.
                float scale = ComposeHelpers2.computeScale(current, best);
                return (4294967295L & (long) Float.floatToRawIntBits(scale)) | ((long) Float.floatToRawIntBits(scale) << 32);
            default:
                // For other kinds, when neither half of current exceeds the matching half of best,
                // the scale helper is skipped. For example, current (100, 50) and best (200, 80)
                // returns the constant.
                if (Float.intBitsToFloat((int) (current >> 32)) <= Float.intBitsToFloat((int) (best >> 32)) &&
                        Float.intBitsToFloat((int) (current & 4294967295L)) <= Float.intBitsToFloat((int) (best & 4294967295L))) {
                    // Both halves hold 1.0f.
                    return 4575657222473777152L;
                }
                // Otherwise the computed scale fills both halves, the same way as kind 13.
                float c = ComposeHelpers2.computeScale(current, best);
                return (4294967295L & (long) Float.floatToRawIntBits(c)) | ((long) Float.floatToRawIntBits(c) << 32);
        }
    }

    /**
     * Uses double-checked locking. The unlocked read returns an existing resolver quickly, and the
     * second read inside the lock stops two threads that both saw null from each creating one.
     */
    public final DisplaySizeResolver getStore(Context context) {
        switch (this.kind) {
            default:
                // A null context throws even when the resolver already exists.
                Objects.requireNonNull(context);
                DisplaySizeResolver nipDatabase = DisplaySizeResolver.instance;
                if (nipDatabase == null) {
                    synchronized (this) {
                        nipDatabase = DisplaySizeResolver.instance;
                        if (nipDatabase == null) {
                            // The resolver is built from the context's attribution context. If
                            // that is null, requireNonNull throws and no instance is stored.
                            nipDatabase = new DisplaySizeResolver(Objects.requireNonNull(AttributionContexts.getAttributionContext(context)));
                            DisplaySizeResolver.instance = nipDatabase;
                        }
                    }
                }
                return nipDatabase;
        }
    }

    public final Nip55LogWriter getCounter(Nip55Database database) {
        switch (this.kind) {
            default:
                // The database is used only when the writer is first created, and later calls
                // ignore it. The fence makes the writer's storage and zeroed counter visible
                // before other threads can read the instance.
                Nip55LogWriter nip55Log = Nip55LogWriter.instance;
                if (nip55Log == null) {
                    synchronized (this) {
                        nip55Log = Nip55LogWriter.instance;
                        if (nip55Log == null) {
                            nip55Log = new Nip55LogWriter();
                            nip55Log.storage = (database.getEventLogDao());
                            nip55Log.writeCounter = (new AtomicInteger(0));
                            VarHandle.storeStoreFence();
                            Nip55LogWriter.instance = (nip55Log);
                        }
                    }
                }
                return nip55Log;
        }
    }

    /**
     * Kinds 19 to 24 select Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and
     * MessageDigest, and any other kind selects Signature. A null provider uses the default
     * provider lookup; otherwise the given provider is used.
     */
    public final Object createService(String algorithm, Provider provider) {
        try {
            switch (this.kind) {
                case 19:
                    return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
                case 20:
                    return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
                case 21:
                    return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
                case 22:
                    return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
                case 23:
                    return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
                case 24:
                    return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
                default:
                    return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
            }
        } catch (Throwable t) {
            // Checked failures such as an unknown algorithm reach the caller undeclared and
            // unwrapped. sneakyThrow never returns, so this throw only ends the method.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        // Kinds 0 and 1 name the two arrangements, 11 and 12 give fixed labels, and any other kind
        // uses the default object string.
        byte s = this.kind;
        switch (s) {
            case 0:
                return "Arrangement#Center";
            case 1:
                return "Arrangement#SpaceBetween";
            case 11:
                return "Empty";
            case 12:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
