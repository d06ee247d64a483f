/*
 * Dispatches on a stored byte to one of thirty fixed composable bodies (cases 0 to 28 plus the
 * default), each drawing a single piece of content. Most bodies pass the string that j42.A returns
 * for a numeric id to TextComposable.text. Cases 4 and 5 pass it to Checks.Header instead, and
 * cases 14, 16, 26 and the default pass it to op1.a together with a value from kw1.n(), o83.S() or
 * h93.X(). The composer and the changed-flags value arrive as plain Objects through e and are cast
 * on every call. Every body first asks the composer through R whether to emit, calls U when it
 * refuses, and returns Kotlin's Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Besides the final classId there is no state, so an instance runs the same body on every call to
 * e.
 */
public final class ComposeContent implements pj1
{
    /**
     * Selector read by e. The values 0 to 28 pick their own case, and every other byte, negatives
     * included, reaches the default body.
     */
    public final byte classId;
    
    /**
     * No range check is made, so an id such as 40 or -1 is accepted and simply runs the default
     * body.
     */
    public ComposeContent(final byte classId) {
        this.classId = classId;
    }
    
    // Each classId selects one composable lambda body.
    @Override
    public final Object e(final Object composerArg, final Object changedArg) {
        // The switch reads this local copy, and each case ends in a return, so no body falls into
        // the next.
        byte classId = this.classId;
        // Only cases 10 and 11 use this modifier. They pass it through hk4.M with 12.0F.
        ti2 modifier = ti2.a;
        // Every branch returns this same Unit object. Callers get no other result from e.
        Unit unit = Unit.INSTANCE;
        // Because off is always false, each "? true : off" below gives the same value as the plain
        // comparison in cases 4 and 5.
        boolean off = false;
        switch (classId) {
            case 0: {
                // The casts throw ClassCastException if the arguments have other types, and
                // unboxing a null changedArg throws NullPointerException.
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                // Only the low two bits matter here. For example, changed = 2 (binary 10) gives
                // false, while 0, 1, 3 or 6 (binary 110, low bits 10, so false too) are checked
                // bit by bit: 0, 1 and 3 give true.
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                // The lowest bit of changed is handed to R on its own, next to the two-bit test.
                int forceFlag = changed & 1;
                // The same composer object is cast again to pk1, so it must be both ho0 and pk1
                // for R and U to be reachable.
                pk1 impl = (pk1) composer;
                // When R returns true the content is drawn. Otherwise U is called and this call
                // draws nothing.
                if (impl.R(forceFlag, notSkipping)) {
                    // The string is looked up only on the emitting path. Every optional text
                    // parameter is null or zero, and the trailing 0, 0, 262142 go with that
                    // all-default call.
                    TextComposable.text(j42.A(2131690582, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Same shape as case 0 with a different string id. Cases 2, 3, 6 to 9, 12, 13, 15, 17
            // to 25, 27 and 28 repeat it too, each with its own id.
            case 1: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690567, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 2: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690566, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 3: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690586, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Instead of TextComposable.text, this body passes the looked-up string to
            // Checks.Header with the composer and a 0 argument.
            case 4: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                // Written without the ternary, this yields the same true/false as the other cases'
                // test.
                boolean notSkipping = (changed & 3) != 2;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    // Header takes only the string, the composer and 0, with no style, color or
                    // modifier arguments.
                    Checks.Header(j42.A(2131690560, impl), impl, 0);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Same as case 4 but with a different string id.
            case 5: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    Checks.Header(j42.A(2131690604, impl), impl, 0);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Plain text again, continuing the common pattern from case 0.
            case 6: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690559, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 7: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690606, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 8: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690607, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 9: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690614, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Unlike the plain text cases, this body supplies a modifier, a color and a text style
            // to TextComposable.text.
            case 10: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    // The string is fetched first so that the style and color reads below follow
                    // it in the same order every time.
                    String label = j42.A(2131689843, impl);
                    // The style is the l field of the z94 object that impl.j returns for ba4.a.
                    // The cast fails if that object is not a z94.
                    i54 style = ((z94) impl.j(ba4.a)).l;
                    // The color is the m field of the nk0 object that impl.j returns for pk0.a,
                    // read as a long.
                    long color = ((nk0) impl.j(pk0.a)).m;
                    // Because the modifier, color and style are now non-default, the trailing
                    // values change from 0, 0, 262142 to 48, 0, 131064.
                    TextComposable.text(label, hk4.M(modifier, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 48, 0,
                            131064);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Identical to case 10, including the modifier, style and color reads, but with
            // another string id.
            case 11: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    String label = j42.A(2131689932, impl);
                    i54 style = ((z94) impl.j(ba4.a)).l;
                    long color = ((nk0) impl.j(pk0.a)).m;
                    TextComposable.text(label, hk4.M(modifier, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 48, 0,
                            131064);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 12: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                // Back to the plain text shape with all optional parameters at their zero or null
                // values.
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689976, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 13: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689964, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Draws through op1.a with the value from kw1.n(), the looked-up string, null, and a
            // color taken from the w field of the nk0 that impl.j returns for pk0.a.
            case 14: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    // Here the trailing arguments are 0 and 4, whereas the op1.a calls in cases
                    // 16, 26 and the default pass 0L for the color and end with 0 and 12.
                    op1.a(kw1.n(), j42.A(2131689960, impl), null, ((nk0) impl.j(pk0.a)).w, impl, 0, 4);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 15: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690669, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Uses o83.S() and passes 0L where case 14 passes a color. Case 26 has exactly the
            // same body and string id.
            case 16: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    // The string id here is shared with case 26, so changing one without the other
                    // makes the two cases differ.
                    op1.a(o83.S(), j42.A(2131689638, impl), null, 0L, impl, 0, 12);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 17: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690666, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 18: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690665, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 19: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690676, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 20: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690721, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 21: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690722, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 22: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131690712, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 23: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689904, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 24: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689902, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 25: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689901, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Duplicate of case 16: the same o83.S() value, string id and arguments.
            case 26: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    op1.a(o83.S(), j42.A(2131689638, impl), null, 0L, impl, 0, 12);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 27: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689891, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            case 28: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    TextComposable.text(j42.A(2131689896, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                            0, 0, 262142);
                }
                else {
                    impl.U();
                }
                return unit;
            }
            // Reached by every classId outside 0 to 28, negative bytes included. It draws through
            // op1.a with h93.X() and its own string id.
            default: {
                ho0 composer = (ho0) composerArg;
                int changed = (Integer) changedArg;
                boolean notSkipping = (changed & 3) != 2 ? true : off;
                int forceFlag = changed & 1;
                pk1 impl = (pk1) composer;
                if (impl.R(forceFlag, notSkipping)) {
                    // The argument layout matches cases 16 and 26, differing only in the first
                    // value and the string id.
                    op1.a(h93.X(), j42.A(2131690006, impl), null, 0L, impl, 0, 12);
                }
                else {
                    impl.U();
                }
                return unit;
            }
        }
    }
}
