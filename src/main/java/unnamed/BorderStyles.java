/*
 * Draws a two-layer toggle border in the composer. ConfigurableBorder resolves the defaults for
 * checked and colors, keeps one interaction object across passes, turns onClick into a toggle
 * modifier and sizes the result to WIDTH by HEIGHT. It then hands everything to drawBorderLayers.
 * drawBorderLayers picks one of four color sets from checked and enabled, then emits an outer
 * bordered node and an inner node that is aligned and animated inside it. Both methods finish by
 * storing their arguments in a restart object, so a later pass can call them again.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class BorderStyles {
    public static final float INNER_SIZE = xz3.p;
    public static final float SECONDARY_INNER_SIZE = xz3.z;
    public static final float WIDTH = xz3.w;
    public static final float HEIGHT = xz3.t;
    /**
     * Half of the space HEIGHT leaves around INNER_SIZE, which centres the inner layer vertically;
     * a height of 32 with an inner size of 16 would give 8.
     */
    public static final float INNER_PADDING = (BorderStyles.HEIGHT - BorderStyles.INNER_SIZE) / 2.0F;
    public static final ys3 DEFAULT_SPEC = new ys3(0);

    /**
     * The changed and changed1 words carry per-argument bits: changed1 bit 0x10 marks checked as
     * defaulted and bit 0x20 marks colors as defaulted. The composer is asked only about arguments
     * the caller supplied.
     */
    public static final void ConfigurableBorder(boolean enabled, bj1 onClick, wi2 modifier, boolean checked, tz3 colors, ho0 composer, int changed, int changed1) {
        pk1 impl = (pk1) composer;
        impl.b0(-263339167);
        // Change-tracking bits for each argument
        int dirty = changed | (impl.g(enabled) ? 4 : 2) | (impl.h(onClick) ? 32 : 16);
        int dirtyDefaults = dirty | 0xd80;
        int checkedDefaulted = changed1 & 0x10;
        int dirtyChecked;
        // With checked defaulted, its bits are set without asking the composer; resolvedChecked
        // then stays true, so the default value of checked is true.
        if (checkedDefaulted != 0) {
            dirtyChecked = dirty | 0x6d80;
        } else {
            dirtyChecked = dirtyDefaults | (impl.g(checked) ? 16384 : 8192);
        }
        int colorsBits;
        tz3 resolvedColors;
        // A supplied colors value is compared through impl.f. A defaulted one gets the plain bit
        // here, and those bits are cleared at 137 once the defaults are built.
        if ((changed1 & 0x20) == 0) {
            resolvedColors = colors;
            if (impl.f(colors)) {
                colorsBits = 131072;
            } else {
                colorsBits = 65536;
            }
        } else {
            resolvedColors = colors;
            colorsBits = 65536;
        }
        int flags = dirtyChecked | colorsBits | 0x180000;
        boolean resolvedChecked = true;
        wi2 resolvedModifier;
        // The body runs only when impl.R allows it, given the low force bit and whether the masked
        // flags differ from 599186; otherwise impl.U is called and nothing is drawn.
        if (impl.R(flags & 1, (0x92493 & flags) != 599186)) {
            impl.W();
            wi2 toggleModifier = ti2.a;
            // In this branch the caller's modifier and checked value are kept as passed, and the
            // default resolution below is skipped.
            if ((changed & 1) != 0 && !impl.A()) {
                impl.U();
                resolvedModifier = modifier;
                flags = (changed1 & 0x20) != 0 ? flags & ~0x70000 : flags;
            } else {
                if (checkedDefaulted == 0) {
                    resolvedChecked = checked;
                }
                if ((changed1 & 0x20) != 0) {
                    // Default colors, built once and cached on the color scheme
                    nk0 scheme = (nk0) impl.j(pk0.a);
                    resolvedColors = scheme.j0;
                    long surfaceColor = scheme.p;
                    if (resolvedColors == null) {
                        long clear;
                        float dimAlpha;
                        // The ik0.f value fills two slots, and the alpha read from xz3.f is shared
                        // by three entries. Each blended entry applies an alpha through ik0.c and
                        // is then combined with surfaceColor through lw1.C.
                        resolvedColors = new tz3(pk0.d(scheme, xz3.o), pk0.d(scheme, xz3.r), clear = ik0.f, pk0.d(scheme, xz3.q), pk0.d(scheme, xz3.y),
                                pk0.d(scheme, xz3.B), pk0.d(scheme, xz3.x), pk0.d(scheme, xz3.A),
                                lw1.C(ik0.c(pk0.d(scheme, xz3.a), xz3.b), surfaceColor), lw1.C(ik0.c(pk0.d(scheme, xz3.e), dimAlpha = xz3.f), surfaceColor),
                                clear, lw1.C(ik0.c(pk0.d(scheme, xz3.c), xz3.d), surfaceColor), lw1.C(ik0.c(pk0.d(scheme, xz3.g), xz3.h), surfaceColor),
                                lw1.C(ik0.c(pk0.d(scheme, xz3.k), dimAlpha), surfaceColor), lw1.C(ik0.c(pk0.d(scheme, xz3.l), dimAlpha), surfaceColor),
                                lw1.C(ik0.c(pk0.d(scheme, xz3.i), xz3.j), surfaceColor));
                        scheme.j0 = resolvedColors;
                    }
                    flags &= ~0x70000;
                }
                checked = resolvedChecked;
                resolvedModifier = toggleModifier;
            }
            impl.q();
            impl.a0(1768604058);
            // A new interaction object is made only when the slot holds the go0.a marker, and it
            // is stored with k0. Later passes read the same object back and hand it to both the
            // click modifier and drawBorderLayers.
            Object remembered = impl.O();
            if (remembered == go0.a) {
                remembered = gg3.c();
                impl.k0(remembered);
            }
            sk2 interaction = (sk2) remembered;
            impl.p(false);
            // With a null onClick, toggleModifier keeps the ti2.a value, so the border gets no
            // click handling.
            if (onClick != null) {
                mo1 clickMarker = sv1.a;
                toggleModifier = gg3.J(enabled, interaction, checked, zf3.a(2), onClick);
            }
            float width;
            float height;
            // xr3 receives WIDTH and HEIGHT twice, as minimum and maximum sizes in both
            // directions.
            wi2 sized = yr3.o(resolvedModifier.d(toggleModifier)).d(new xr3(width = BorderStyles.WIDTH, height = BorderStyles.HEIGHT, width, height, false));
            vp3 shape = bq3.a(xz3.m, impl);
            int shifted = flags >> 6;
            // Repacks flags into the child's bit layout by shifting. The constant 0x6000 makes
            // drawBorderLayers skip its own impl.h(null) check for that slot.
            drawBorderLayers(sized, enabled, checked, resolvedColors, interaction, shape, impl, flags << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | 0x6000);
        } else {
            impl.U();
            resolvedModifier = modifier;
        }
        ja3 scope = impl.t();
        if (scope != null) {
            uz3 restart = new uz3();
            restart.s = enabled;
            restart.H = onClick;
            restart.L = resolvedModifier;
            restart.M = checked;
            restart.Q = resolvedColors;
            restart.X = (byte) changed1;
            // The fence keeps the field writes ordered before restart is published through
            // scope.d, so a reader of scope.d sees a filled object.
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Each argument's slot in changed is checked, and the composer is queried only where that slot
     * is still zero.
     */
    public static final void drawBorderLayers(wi2 modifier, boolean enabled, boolean checked, tz3 colors, sk2 context, vp3 state, ho0 composer, int changed) {
        pk1 impl = (pk1) composer;
        impl.b0(-670917213);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.f(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.f(context) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.f(state) ? 1048576 : 524288;
        }
        if (impl.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The four cases are: checked and enabled use b, a and c; checked and disabled use f,
            // e and g; unchecked and enabled use j, i and k; unchecked and disabled use n, m and
            // o.
            long outerColor = checked ? enabled ? colors.b : colors.f : enabled ? colors.j : colors.n;
            long innerColor = checked ? enabled ? colors.a : colors.e : enabled ? colors.i : colors.m;
            vp3 outerShape = bq3.a(xz3.v, impl);
            float borderWidth = xz3.u;
            long borderColor = checked ? enabled ? colors.c : colors.g : enabled ? colors.k : colors.o;
            // The outer modifier draws a border of width borderWidth in borderColor, then applies
            // outerColor, with both steps clipped to outerShape.
            wi2 outer = dd.h(dd.i(modifier, borderWidth, new ut3(borderColor), outerShape), outerColor, outerShape);
            kf2 outerPolicy = f10.c(ea.H, false);
            int keyHash = Long.hashCode(impl.T);
            n23 locals = impl.l();
            wi2 materialized = es.U(impl, outer);
            impl.d0();
            boolean inserting = impl.S;
            xm1 factory = c22.L0;
            // The factory is used only while impl.S is true; otherwise impl.n0 is called for the
            // existing node.
            if (inserting) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            in0 setPolicy = ea.v0;
            we2.x(impl, setPolicy, outerPolicy);
            in0 setLocals = ea.u0;
            we2.x(impl, setLocals, locals);
            in0 setHash = ea.w0;
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids redundant updates.
            if (impl.S || !lw1.x(impl.O(), keyHash)) {
                s90.s(keyHash, impl, keyHash, setHash);
            }
            in0 setModifier = ea.t0;
            we2.x(impl, setModifier, materialized);
            // Inner layer, aligned and animated inside the outer one
            wi2 aligned = i10.a(ti2.a, ea.Q);
            ku3 spec = q32.t(nj2.FastSpatial, impl);
            // The inner node captures the interaction context, the enabled flag and the spring
            // spec from q32.t. The fence publishes these fields before the node is used.
            h64 innerNode = new h64();
            innerNode.a = context;
            innerNode.b = enabled;
            innerNode.c = spec;
            VarHandle.storeStoreFence();
            // pf3.a receives half of xz3.s. The inner layer is filled with innerColor in the shape
            // passed as state.
            wi2 inner = dd.h(ss1.a(aligned.d(innerNode), context, pf3.a(false, xz3.s / 2.0F, 4)), innerColor, state);
            kf2 innerPolicy = f10.c(ea.X, false);
            int innerHash = Long.hashCode(impl.T);
            n23 innerLocals = impl.l();
            wi2 innerMaterialized = es.U(impl, inner);
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            we2.x(impl, setPolicy, innerPolicy);
            we2.x(impl, setLocals, innerLocals);
            if (impl.S || !lw1.x(impl.O(), innerHash)) {
                s90.s(innerHash, impl, innerHash, setHash);
            }
            we2.x(impl, setModifier, innerMaterialized);
            impl.a0(1236071411);
            // The p(false) call closes the group opened by a0. The two p(true) calls pair with the
            // two d0 calls, inner first, then outer.
            impl.p(false);
            impl.p(true);
            impl.p(true);
        } else {
            impl.U();
        }
        ja3 scope = impl.t();
        if (scope != null) {
            vz3 restart = new vz3();
            restart.s = modifier;
            restart.H = enabled;
            restart.L = checked;
            restart.M = colors;
            restart.Q = context;
            restart.X = state;
            restart.Y = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
