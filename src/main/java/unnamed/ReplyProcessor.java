/*
 * Renders one of several small text composables, chosen by the variant byte fixed at construction,
 * and reads the mutable text field at call time. Every branch follows the same pattern: cast the
 * composer, test the changed bits, then either emit content or call U so the composer skips the
 * group. The variants differ only in what they draw: a resource string picked by testing the
 * label, styled or padded text, a padded group with a title and a shortened value, a call to
 * if0.j, or the plain label.
 */
package unnamed;

import io.privkey.keep.uniffi.Keep_mobileKt;
import kotlin.Unit;

public final class ReplyProcessor implements qj1 {
    public String text;
    /**
     * The variant is final, so an instance always takes the same branch of c; text is public and
     * may be set after construction.
     */
    public final byte variant;

    public ReplyProcessor(byte variant) {
        this.variant = variant;
    }

    // Each variant is a separate composable body sharing this class.
    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        ti2 modifier = ti2.a;
        Unit unit = Unit.INSTANCE;
        // Stays false, so the ternaries in variant 9 and the default branch reduce to the same
        // test used by the other branches.
        boolean fallback = false;
        switch (variant) {
            case 0:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    // Only bit 16 set with bit 1 clear lets the body be skipped; for example
                    // changed 16 skips, while 17 or 0 composes.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    // R receives the force bit and the compose decision; when it returns false, U
                    // is called instead of drawing anything.
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        int groupKey;
                        int labelRes;
                        // qw3.G tests the label against "nip46:"; a true result selects the first
                        // group key and resource id, any other result the second.
                        if (qw3.G(label, "nip46:", false)) {
                            groupKey = 309635443;
                            labelRes = 2131689721;
                        } else {
                            groupKey = 309637712;
                            labelRes = 2131689718;
                        }
                        // The label itself is not shown here; only the string returned by s90.j
                        // for the chosen group key and resource id is passed to text.
                        TextComposable.text(s90.j(composerImpl, groupKey, labelRes, composerImpl, false), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 1:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        // The style is field f of the z94 value read with j(ba4.a); variants 3 and
                        // 4 use the same lookup with fields l, n and k.
                        i54 style = ((z94) composerImpl.j(ba4.a)).f;
                        // Unlike the plain variants, a padded modifier and a04.c are supplied
                        // here, the changed argument is 48 rather than 0, and the final mask is
                        // 130940 instead of 262142.
                        TextComposable.text(label, hk4.M(modifier, 16.0F), 0L, 0L, null, a04.c, 0L, null, 0L, 0, false, 0, 0, style,
                                composerImpl, 48, 0, 130940);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 2:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        // Variants 2, 6, 7, 8, 9 and the default all make this same call: the raw
                        // label, the remaining arguments null or zero, and mask 262142.
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 3:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        // Pads by 8 units and colors the text with field z of the value read
                        // through j(pk0.a), using style l.
                        wi2 padded = hk4.M(modifier, 8.0F);
                        i54 style = ((z94) composerImpl.j(ba4.a)).l;
                        TextComposable.text(label, padded, ((nk0) composerImpl.j(pk0.a)).z, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, style, composerImpl, 48, 0, 131064);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 4:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        // Builds a group padded by 16 units with a policy from wk0.a, then fills
                        // it with a title and the shortened label, separated by t22.b with a
                        // 4-unit modifier.
                        wi2 padded = hk4.M(modifier, 16.0F);
                        yk0 measurePolicy = wk0.a(hk4.c, ea.g0, composerImpl, 0);
                        // The hash of the composer's T value is stored by the we2.x call below,
                        // alongside the policy, the locals and the materialized modifier.
                        int keyHash = Long.hashCode(composerImpl.T);
                        n23 locals = composerImpl.l();
                        wi2 materialized = es.U(composerImpl, padded);
                        composerImpl.d0();
                        // The order d0, then k or n0, then the we2 setters must be kept, and the
                        // p(true) at the end pairs with d0.
                        if (composerImpl.S) {
                            composerImpl.k(c22.L0);
                        } else {
                            composerImpl.n0();
                        }
                        we2.x(composerImpl, ea.v0, measurePolicy);
                        we2.x(composerImpl, ea.u0, locals);
                        Integer boxedHash = keyHash;
                        we2.x(composerImpl, ea.w0, boxedHash);
                        we2.v(composerImpl);
                        we2.x(composerImpl, ea.t0, materialized);
                        // The title comes from resource 2131690690 via j42.A and is drawn in style
                        // n, colored with field s of the j(pk0.a) value.
                        String title = j42.A(2131690690, composerImpl);
                        iv3 typographyLocal = ba4.a;
                        i54 titleStyle = ((z94) composerImpl.j(typographyLocal)).n;
                        TextComposable.text(title, null, ((nk0) composerImpl.j(pk0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composerImpl, 0, 0, 131066);
                        t22.b(composerImpl, yr3.d(modifier, 4.0F));
                        // truncateStr_BltQuoY from the uniffi binding shortens the label with
                        // arguments 12 and 8 before it is drawn in style k.
                        TextComposable.text(Keep_mobileKt.truncateStr_BltQuoY(label, 12, 8), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, ((z94) composerImpl.j(typographyLocal)).k, composerImpl, 0, 0, 131070);
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 5:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        // Hands the whole rendering of the label to if0.j with changed flags 0.
                        if0.j(label, composerImpl, 0);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 6:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 7:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 8:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 9:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            default:
                {
                    String label = text;
                    ho0 composer = (ho0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                    int forceBit = changed & 1;
                    pk1 composerImpl = (pk1) composer;
                    if (composerImpl.R(forceBit, shouldCompose)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
        }
    }
}
