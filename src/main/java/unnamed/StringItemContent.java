/*
 * Builds one list row. p receives a scope, an index into items, a composer and flags. It then
 * passes the string at that index, plus the four fields, to es.f inside a bc wrapped by q94.Z.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class StringItemContent implements rj1 {
    public qs0 state;
    public AppState2 colors;
    public MutableState modifier;
    public MutableState shape;
    public List items;

    @Override
    public final Object p(Object obj, Object obj2, Object obj3, Object obj4) {
        z22 scope = (z22) obj;
        int intValue = ((Number) obj2).intValue();
        ho0 ho = (ho0) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // Slot 0 is for scope and slot 1 for the index; each is checked only if the caller left it
        // zero.
        if ((intValue2 & 6) == 0) {
            i = (((pk1) ho).f(scope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 0x30) == 0) {
            i |= ((pk1) ho).d(intValue) ? 32 : 16;
        }
        pk1 o = (pk1) ho;
        if (o.R(i & 1, (i & 147) != 146)) {
            // intValue must be a valid index into items and the element must be a String, or get
            // or the cast throws.
            String s = (String) this.items.get(intValue);
            o.a0(-1511751960);
            pb1 style = yr3.a;
            bc3 bc = new bc3();
            bc.s = s;
            bc.H = state;
            bc.L = colors;
            bc.M = modifier;
            bc.Q = shape;
            VarHandle.storeStoreFence();

            es.f(style, null, null, null, null, q94.Z(627837121, bc, o), o, 196614, 30);
            o.p(false);
        } else {
            o.U();
        }

        return Unit.INSTANCE;
    }
}
