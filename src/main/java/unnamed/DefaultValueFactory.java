/*
 * Returns a value picked by the kind byte set at construction. Each create call either returns a
 * shared constant or builds a new object, such as random ids, rate limiters, list entries or a
 * frame dispatcher tied to the main-thread Choreographer. Kinds 4 to 8 end in an exception instead
 * of a value. Nothing is cached between calls, so the constructing kinds give a distinct instance
 * every time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.Nip46BunkerRateLimiter;

import java.lang.invoke.VarHandle;
import java.util.UUID;

// Supplies the default value selected by kind; kinds 4 to 8 report a missing composition local.
public final class DefaultValueFactory implements ValueSupplier {
    /**
     * Fixed for the object's life and only read by create; any value outside 0 to 28, negative
     * bytes included, falls to the default branch.
     */
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // Kinds 0, 13, 14, 15 and 28 all return this same Unit instance.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                return unit;
            }
            case 1: {
                RandomWrapper random = Randoms.DEFAULT;
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 up to 2147483647, so the result is never below 65536 and never overflows
                // int.
                return Randoms.DEFAULT.javaRandom().nextInt(2147418112) + 65536;
            }
            case 2: {
                // Kind 2 returns the UUID as a String, while kinds 9 and 11 return the UUID object
                // itself, so callers must cast according to kind.
                return UUID.randomUUID().toString();
            }
            case 3: {
                LocalDefaultsState defaults = LocalDefaults.INSTANCE;
                return EmptyDefaults.INSTANCE;
            }
            case 4: {
                // Either missing throws or, if it returns, throw null raises a
                // NullPointerException, so kinds 4 to 8 can never return a value.
                ContextKeys.missing("LocalConfiguration");
                throw null;
            }
            case 5: {
                ContextKeys.missing("LocalContext");
                throw null;
            }
            case 6: {
                ContextKeys.missing("LocalImageVectorCache");
                throw null;
            }
            case 7: {
                ContextKeys.missing("LocalResourceIdCache");
                throw null;
            }
            case 8: {
                ContextKeys.missing("LocalView");
                throw null;
            }
            case 9: {
                return UUID.randomUUID();
            }
            case 10: {
                return "DEFAULT_TEST_TAG";
            }
            case 11: {
                return UUID.randomUUID();
            }
            case 12: {
                Object shared = FrameDispatcher.SHARED;
                Choreographer choreographer;
                // Choreographer.getInstance() is bound to the calling thread's looper, so fetch it on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    Dispatchers dispatchers = Dispatchers2.main;
                    // From any other thread, runBlocking parks the caller until the lambda
                    // finishes on the main dispatcher, and the lambda's result is cast to
                    // Choreographer.
                    choreographer = (Choreographer) ContextFactory.runBlocking(MainDispatcher.INSTANCE, new SuspendLambda(2, null, (byte) 0));
                }
                // An async handler on the main looper is not held back by synchronous barriers,
                // and it goes to the dispatcher together with the choreographer.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                FrameDispatcher frameDispatcher = new FrameDispatcher(choreographer, handler);
                // The result is whatever ContextFactory.attach builds from the dispatcher and its
                // own frame clock.
                return ContextFactory.attach(frameDispatcher, frameDispatcher.frameClock);
            }
            case 13:
            case 14:
            case 15: {
                return unit;
            }
            case 16: {
                StyleDefaultsState defaults = StyleDefaults.INSTANCE;
                return EmptyStyle.INSTANCE;
            }
            case 17: {
                StyleDefaultsState defaults = StyleDefaults.INSTANCE;
                return KeepSignPolicyHelper.EMPTY;
            }
            case 18: {
                // Kinds 18 and 22 return null, so callers of those kinds must accept a null value.
                return null;
            }
            case 19:
            case 27: {
                return Boolean.TRUE;
            }
            case 20: {
                long color = KeepUiKt.packArgbToLong(1308617531);
                return new ColorValue(color);
            }
            case 21: {
                LazyCell quirkCell = BackportedFixQuirk.a;
                FactoryLambda factoryLambda = new FactoryLambda((byte) 17);
                InitLambda initLambda = new InitLambda((byte) 27);
                // Each fence orders the preceding field writes before the object is published to
                // the next holder, so a reader that reaches holder sees the lambda and its cell
                // fully set.
                VarHandle.storeStoreFence();
                factoryLambda.cell = new LazyCell(initLambda);
                VarHandle.storeStoreFence();
                FactoryHolder holder = new FactoryHolder();
                holder.factory = factoryLambda;
                VarHandle.storeStoreFence();
                return holder;
            }
            case 22: {
                return null;
            }
            case 23: {
                BunkerServiceCompanion companion = BunkerService.Companion;
                // Kinds 23 and 24 each build a new, independent limiter on every call, with no
                // shared counting state between them.
                return new Nip46BunkerRateLimiter();
            }
            case 24: {
                BunkerServiceCompanion companion = BunkerService.Companion;
                return new Nip46BunkerRateLimiter();
            }
            case 25: {
                return new DefaultEntry();
            }
            case 26: {
                return LocalContext.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            }
            case 28: {
                return unit;
            }
            default: {
                // This is the fallback for every unmatched kind; it builds a fresh node with
                // argument 2.
                return new LayoutNode(2);
            }
        }
    }
}
