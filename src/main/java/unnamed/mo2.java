/*
 * Base for navigators whose attached state is held in a, which b returns after checking that it is
 * set. d passes the entries through a mapper and a filter and hands each survivor to state.f; e
 * finds popUpTo by scanning the back stack from the end and hands the match to state.d. Both d and
 * e go through b, so a must be assigned before either is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class mo2 {
    public rm2 a;
    public boolean b;

    public an2 a() {
        return new c6(this);
    }

    public final rm2 b() {
        rm2 state = this.a;
        if (state != null) {
            return state;
        }
        // xh1.u is called when nothing is attached; if it returns, b yields null.
        xh1.u("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public an2 c(an2 target) {
        return target;
    }

    public void d(List entries, on2 navOptions) {
        cs source = new cs((byte) 1);
        source.b = entries;
        VarHandle.storeStoreFence();
        u81 mapper = new u81((byte) 20);
        mapper.H = this;
        VarHandle.storeStoreFence();
        g84 mapped = eo3.C(source, mapper);
        ti3 predicate = new ti3((byte) 18);
        wb1 filtered = new wb1((byte) 0);
        filtered.b = mapped;
        filtered.c = predicate;
        VarHandle.storeStoreFence();
        Iterator iterator = filtered.iterator();
        while (true) {
            vb1 filteredIterator = (vb1) iterator;
            if (!filteredIterator.hasNext()) {
                return;
            }
            nm2 entry = (nm2) filteredIterator.next();
            b().f(entry);
        }
    }

    public void e(nm2 popUpTo, boolean saveState) {
        List backStack = (List) b().e.s.getValue();
        if (backStack.contains(popUpTo)) {
            ListIterator iterator = backStack.listIterator(backStack.size());
            nm2 match = null;
            // f always returns true here, so the backward scan stops only when lw1.x reports a
            // match.
            while (f()) {
                match = (nm2) iterator.previous();
                if (lw1.x(match, popUpTo)) {
                    break;
                }
            }
            if (match != null) {
                b().d(match, saveState);
            }
            return;
        }
        xh1.r("popBackStack was called with ", popUpTo, " which does not exist in back stack ", backStack);
    }

    public boolean f() {
        return true;
    }
}
