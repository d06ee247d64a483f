/*
 * Continuation that keeps a BunkerService.runBunker call's saved locals (KeepMobile, list, lock,
 * index, enabled flag) while the call is suspended. On resumption it stores the result, sets the
 * top bit of label and calls runBunker again, passing itself.
 */
package unnamed;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.KeepMobile;

import java.util.List;

public final class BunkerServiceContinuation extends Continuation2 {

    public KeepMobile keepMobile;

    public List items;

    public LockHandle lock;

    public int index;

    public boolean enabled;

    public final BunkerService service;

    public Object result;

    public int label;

    public BunkerServiceContinuation(BunkerService BunkerServiceParam, Continuation2 completion) {
        super(completion);
        this.service = BunkerServiceParam;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;

        return this.service.runBunker(
                null,
                null,
                0,
                this
        );
    }
}
