/*
 * Renders one list row: it reads the item at the given index, remembers an action holding onSelect
 * and that item, and passes both to Radix.render, or calls U when the changed bits allow skipping.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class ListItemStep implements rj1 {
    public bj1 onSelect;
    public List items;

    @Override
    public final Object p(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        z22 itemScope = (z22) scope;
        int index = ((Number) indexArg).intValue();
        ho0 composer = (ho0) composerArg;
        int changedIn = ((Number) changedArg).intValue();
        bj1 callback = onSelect;
        int changed;
        // Bits 1-2 (mask 6) carry the scope's state; if the caller left them clear, the scope is
        // compared here, giving 4 when it changed or 2 when it is the same.
        if ((changedIn & 6) == 0) {
            changed = (((pk1) composer).f(itemScope) ? 4 : 2) | changedIn;
        } else {
            changed = changedIn;
        }
        if ((changedIn & 0x30) == 0) {
            changed |= ((pk1) composer).d(index) ? 32 : 16;
        }
        // Skipping needs changed & 0x93 to equal 146: scope same (2), index same (16), bit 0x80
        // set and bit 1 clear.
        boolean shouldCompose = (changed & 0x93) != 146;
        int forceBit = changed & 1;
        pk1 composerImpl = (pk1) composer;
        if (composerImpl.R(forceBit, shouldCompose)) {
            ListItem item = (ListItem) items.get(index);
            composerImpl.a0(128970818);
            boolean inputsChanged = composerImpl.f(callback) | composerImpl.h(item);
            Object remembered = composerImpl.O();
            if (inputsChanged || remembered == go0.a) {
                ActionDispatcher3 action = new ActionDispatcher3((byte) 0);
                remembered = action;
                action.callback = callback;
                action.item = item;
                // The fence orders the two field writes before the action is stored with k0.
                VarHandle.storeStoreFence();
                composerImpl.k0(remembered);
            }
            Radix.render(item, (zi1) remembered, composerImpl, 0);
            composerImpl.p(false);
        } else {
            composerImpl.U();
        }
        return Unit.INSTANCE;
    }
}
