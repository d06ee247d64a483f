/*
 * Each method here follows one sequence on the composer, cast to pk1. It opens a group with a
 * fixed key via b0, folds per-argument pk checks into flag words, and asks R whether to emit
 * content or to skip with U. Then, if t() returns a non-null ja3, it stores an object holding the
 * arguments into its d field. Flags use three-bit slots from bit 1 upward, ten per int, so
 * rowLayout needs a second word. rowLayout hands its content to DialogHost, which calls the tv0
 * read under DefaultShape.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class LayoutDefaults {

    public static final my2 DefaultPadding = new my2(24.0F, 24.0F, 24.0F, 24.0F);

    public static final void AnimatedContainer(
            km0 composableFunction,
            wi2 modifier,
            pj1 suspendFunction2,
            pj1 suspendFunction22,
            vp3 timer,
            long j,
            long j2,
            long j3,
            long j4,
            long j5,
            ho0 composer,
            int i) {
        pk1 pk = (pk1) composer;
        pk.b0(1378716401);
        // Each slot gets its higher value when the pk check on that argument returns true, and the
        // lower one otherwise; for example, timer gives 131072 or 65536. Slot 1 is forced to 0x30,
        // and slot 0 comes only from i.
        int i1 = i | 0x30 | (pk.h(null) ? 256 : 128) | (pk.h(suspendFunction2) ? 2048 : 1024)
                | (pk.h(suspendFunction22) ? 16384 : 8192) | (pk.f(timer) ? 131072 : 65536)
                | (pk.e(j) ? 1048576 : 524288) | (pk.c(0.0F) ? 8388608 : 4194304)
                | (pk.e(j2) ? 67108864 : 33554432) | (pk.e(j3) ? 536870912 : 268435456);
        int i3 = (pk.e(j4) ? 4 : 2) | (pk.e(j5) ? 32 : 16);
        wi2 appliedModifier;
        // The comparison is false only when bit 0 is clear and every masked slot holds its lower
        // value, for example all lower gives 0x12492492 == 306783378. The second word must also
        // equal 2|16 == 18; only then is U taken.
        if (pk.R(i1 & 1, (i1 & 0x12492493) != 306783378 || (i3 & 0x13) != 18)) {
            z9 z = new z9();
            z.s = suspendFunction2;
            z.H = suspendFunction22;
            z.L = j4;
            z.M = j5;
            z.Q = j2;
            z.X = composableFunction;
            // The store-store fence keeps the field writes into z from being reordered past any
            // later store that publishes it.
            VarHandle.storeStoreFence();
            km0 content = q94.Z(-652798794, z, pk);
            // Shifting by 12 moves timer's bits 16-17 to 4-5 (slot 1, 0x70) and j's bits 19-20 to
            // 7-8 (slot 2, 0x380), matching uy3.a's parameter order. The 0.0F slot shifts by 9
            // into 0xe000.
            int i4 = i1 >> 12;
            // This branch passes and records ti2.a; the modifier argument is recorded only on the
            // skip path.
            appliedModifier = ti2.a;
            uy3.a(appliedModifier, timer, j, 0L, 0.0F, 0.0F, null, content, pk,
                    0xc00006 | i4 & 0x70 | i4 & 0x380 | i1 >> 9 & 0xe000, 104);
        } else {
            pk.U();
            appliedModifier = modifier;
        }
        ja3 ja = pk.t();
        if (ja != null) {
            v9 v = new v9();
            v.s = composableFunction;
            v.H = appliedModifier;
            v.L = suspendFunction2;
            v.M = suspendFunction22;
            v.Q = timer;
            v.X = j;
            v.Y = j2;
            v.Z = j3;
            v.b0 = j4;
            v.c0 = j5;
            VarHandle.storeStoreFence();
            ja.d = v;
        }
    }

    /**
     * Emits composableFunction inside a node whose three values are set through we2.x. The 147
     * mask against 146 checks bit 0 and slots 0 to 2 of i.
     */
    public static final void IconSlot(km0 composableFunction, ho0 composer, int i) {
        pk1 pk = (pk1) composer;
        pk.b0(-917637668);
        if ((pk.R(i & 1, (i & 147) != 146))) {
            // O() returns the stored slot value, and go0.a marks it empty, so a vd is created and
            // stored with k0 only on the first pass; later passes reuse it as the kf2.
            Object cached = pk.O();
            if (cached == go0.a) {
                cached = new vd((byte) 8);
                VarHandle.storeStoreFence();
                pk.k0(cached);
            }
            kf2 kf = (kf2) cached;
            int hashCode = Long.hashCode(pk.T);
            n23 n = pk.l();
            wi2 wi = es.U(pk, ti2.a);
            pk.d0();
            // S selects between k(c22.L0) and n0, and the same flag later forces the w0 write.
            if (pk.S) {
                pk.k(c22.L0);
            } else {
                pk.n0();
            }
            we2.x(pk, ea.v0, kf);
            we2.x(pk, ea.u0, n);
            in0 w0 = ea.w0;
            // w0 is rewritten with hashCode only when S is set or the stored value differs, so an
            // unchanged hashCode skips the write.
            if (pk.S || !lw1.x(pk.O(), hashCode)) {
                s90.s(hashCode, pk, hashCode, w0);
            }
            we2.x(pk, ea.t0, wi);
            er0.t(6, composableFunction, pk, true);
        } else {
            pk.U();
        }
        ja3 ja = pk.t();
        if (ja != null) {
            // Only composableFunction is recorded; i is not kept.
            x9 x = new x9((byte) 0);
            x.H = composableFunction;
            VarHandle.storeStoreFence();
            ja.d = x;
        }
    }

    public static final yo0 DefaultShape;

    public static final my2 SmallSpacing;

    public static final my2 LargeSpacing;

    static {
        hk4.k(16.0F);
        SmallSpacing = hk4.k(16.0F);
        LargeSpacing = hk4.k(24.0F);
        // DialogHost reads this key back through pk.j and casts the result to tv0.
        DefaultShape = gv0.k(new i2((byte) 3));
    }

    /**
     * The first ten slots live in changed and the last four (j3, j4, 0.0F, arrangement) in
     * changed1. A slot is computed only when the caller left its bits zero; otherwise the caller's
     * bits are kept.
     */
    public static final void rowLayout(
            zi1 composableFunction,
            km0 composableFunction2,
            wi2 modifier,
            km0 composableFunction3,
            pj1 suspendFunction2,
            pj1 suspendFunction22,
            vp3 timer,
            long j,
            long j2,
            long j3,
            long j4,
            a01 arrangement,
            ho0 composer,
            int changed,
            int changed1) {
        pk1 pk = (pk1) composer;
        pk.b0(-867616355);
        // i, i3, i4 and i5 hold the lower slot values 2, 16, 128 and 1024 used below.
        int i = 2;
        int i1;
        if ((changed & 6) == 0) {
            i1 = (pk.h(composableFunction) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        int i3 = 16;
        if ((changed & 0x30) == 0) {
            i1 |= pk.h(composableFunction2) ? 32 : 16;
        }
        int i4 = 128;
        if ((changed & 0x180) == 0) {
            i1 |= pk.f(modifier) ? 256 : 128;
        }
        int i5 = 1024;
        if ((changed & 0xc00) == 0) {
            i1 |= pk.h(composableFunction3) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i1 |= pk.h(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            i1 |= pk.h(suspendFunction2) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            i1 |= pk.h(suspendFunction22) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            i1 |= pk.f(timer) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            i1 |= pk.e(j) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            i1 |= pk.e(j2) ? 536870912 : 268435456;
        }
        int i6 = (changed1 & 6) == 0 ? changed1 | (pk.e(j3) ? 4 : i) : changed1;
        if ((changed1 & 0x30) == 0) {
            i6 |= pk.e(j4) ? 32 : i3;
        }
        if ((changed1 & 0x180) == 0) {
            i6 |= pk.c(0.0F) ? 256 : i4;
        }
        int i7 = (changed1 & 0xc00) == 0 ? i6 | (pk.f(arrangement) ? 2048 : i5) : i6;
        // The second mask, 0x493 against 1170, covers bit 0 and the four slots of changed1.
        if (pk.R(i1 & 1, (i1 & 0x12492493) != 306783378 || (i7 & 0x493) != 1170)) {
            ca caVar = new ca();
            caVar.s = suspendFunction2;
            caVar.H = suspendFunction22;
            caVar.L = timer;
            caVar.M = j;
            caVar.Q = j2;
            caVar.X = j3;
            caVar.Y = j4;
            caVar.Z = composableFunction3;
            caVar.b0 = composableFunction2;
            VarHandle.storeStoreFence();

            // For DialogHost, slot 0 passes through and slot 3 is fixed at 0xc00. The modifier
            // slot moves down by 3 into slot 1 (256 becomes 32), and arrangement's bits 10-12 in
            // changed1 move to slot 2.
            DialogHost(composableFunction, modifier, arrangement, q94.Z(527420759, caVar, pk), pk,
                    i1 & 0xe | 0xc00 | i1 >> 3 & 0x70 | i7 >> 3 & 0x380);
        } else {
            pk.U();
        }

        ja3 ja = pk.t();
        if (ja != null) {
            // Both raw flag words are recorded here along with every argument.
            u9 u = new u9();
            u.s = composableFunction;
            u.H = composableFunction2;
            u.L = modifier;
            u.M = composableFunction3;
            u.Q = suspendFunction2;
            u.X = suspendFunction22;
            u.Y = timer;
            u.Z = j;
            u.b0 = j2;
            u.c0 = j3;
            u.d0 = j4;
            u.e0 = arrangement;
            u.f0 = changed;
            u.g0 = changed1;
            VarHandle.storeStoreFence();
            ja.d = u;
        }
    }

    /**
     * Calls the tv0 read under DefaultShape with a bp holding all four arguments and flag 0. The
     * raw i is also recorded for the ja3 path.
     */
    public static final void DialogHost(
            zi1 composableFunction,
            wi2 modifier,
            a01 arrangement,
            km0 composableFunction2,
            ho0 composer,
            int i) {
        pk1 pk = (pk1) composer;
        pk.b0(24925658);
        int i1;
        if ((i & 6) == 0) {
            i1 = (pk.h(composableFunction) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= pk.f(modifier) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= pk.f(arrangement) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= pk.h(composableFunction2) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, so U is taken only when all four slots hold their lower values
        // and bit 0 is clear.
        if (pk.R(i1 & 1, (i1 & 0x493) != 1170)) {
            tv0 tv = (tv0) pk.j(DefaultShape);
            bp1 bp = new bp1();
            bp.s = composableFunction;
            bp.H = modifier;
            bp.L = arrangement;
            bp.M = composableFunction2;
            VarHandle.storeStoreFence();
            tv.a(bp, pk, 0);
        } else {
            pk.U();
        }

        ja3 ja = pk.t();
        if (ja != null) {
            w9 w = new w9((byte) 0);
            w.H = composableFunction;
            w.M = modifier;
            w.Q = arrangement;
            w.X = composableFunction2;
            w.L = i;
            VarHandle.storeStoreFence();
            ja.d = w;
        }
    }
}
