/*
 * apply switches on kind to forward obj to the captured target: kinds 0 to 2 call the target's
 * invoke and cast the result, and any other kind passes target and obj as classes to Structure.b.
 */
package unnamed;

import com.sun.jna.Structure;

import io.privkey.keep.nip46.BunkerService;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

// Shared Function whose behaviour is picked by kind; target holds the captured value.
public final class FunctionDispatcher implements Function {
    public Object target;
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 forwards obj to the resolver and returns its Integer result.
            case 0:
                IntResolver resolver = (IntResolver) target;
                BunkerControl control = BunkerService.control;
                return (Integer) resolver.invoke(obj);

            case 1:
                return (AtomicInteger) ((BunkerActionFunction) target).invoke(obj);
            case 2:
                return ((OpcodeDispatcher) target).invoke(obj);
            // Every kind above 2 ends here.
            default:
                return Structure.b((Class) target, (Class) obj);

        }
    }

}
