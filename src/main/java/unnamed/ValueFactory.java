/*
 * Returns a value chosen by kind each time a() is called: static fields for kinds 0 and 3 and for
 * the default, ev1.a(0L) for kinds 1 and 2, a z94 built from fifteen ca4 styles for kind 4, and
 * the result of UniffiLib.createCleaner() for kind 5.
 */
package unnamed;

import io.privkey.keep.uniffi.UniffiLib;

public final class ValueFactory implements zi1 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return da4.a;
            case 1:
                // Kinds 1 and 2 produce the same call with the same argument.
                return ev1.a(0L);
            case 2:
                return ev1.a(0L);
            case 3:
                return kx0.a;
            case 4:
                {
                    // The styles are gathered in the order d through i, m through o, a through c,
                    // then j through l, and that same order fills both halves of the
                    // thirty-argument constructor.
                    i54 textStyle = ca4.d;
                    i54 textStyle2 = ca4.e;
                    i54 textStyle3 = ca4.f;
                    i54 textStyle4 = ca4.g;
                    i54 textStyle5 = ca4.h;
                    i54 textStyle6 = ca4.i;
                    i54 textStyle7 = ca4.m;
                    i54 textStyle8 = ca4.n;
                    i54 textStyle9 = ca4.o;
                    i54 textStyle10 = ca4.a;
                    i54 textStyle11 = ca4.b;
                    i54 textStyle12 = ca4.c;
                    i54 textStyle13 = ca4.j;
                    i54 textStyle14 = ca4.k;
                    // Kind 4 builds a fresh z94 on every call instead of keeping one.
                    i54 textStyle15 = ca4.l;
                    // Each style is passed twice.
                    return new z94(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, textStyle14, textStyle15, textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, textStyle14, textStyle15);
                }
            case 5:
                return UniffiLib.createCleaner();
            // Kinds 6 and above, and negative byte values, all fall through to ta4.a.
            default:
                return ta4.a;
        }
    }
}
