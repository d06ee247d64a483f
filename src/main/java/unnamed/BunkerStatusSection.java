/*
 * Renders the bunker section inside a scrollable, padded column. It draws the status first. URI
 * actions follow only while the status is RUNNING, then a disconnect button, then a scan area, an
 * item list with refresh and remove, and finally a selection with export and share. Every action
 * object is cached in a composer slot. It is rebuilt only when the slot holds the go0.a marker or,
 * for some actions, when a value it captures has changed. Captured values live in public fields
 * that c copies into locals on each call.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.BunkerStatus;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class BunkerStatusSection implements qj1 {

    public BunkerStatus status;
    public String bunkerUri;
    public Context appContext;
    public String bunkerName;
    public boolean connected;
    public String deviceName;
    public qs0 navigator;
    public KeepMobile keepClient;
    public bj1 dialogHost;
    public String keyId;
    public String accountName;
    public MutableState onConnect;
    public MutableState onDisconnect;
    public MutableState onScan;
    public MutableState onRefresh;
    public MutableState onRemove;
    public MutableState onExport;
    public MutableState onShare;

    @Override
    public final Object c(Object paddingArg, Object composerArg, Object changedArg) {
        BunkerStatus status = this.status;
        String bunkerUri = this.bunkerUri;
        Context appContext = this.appContext;
        String bunkerName = this.bunkerName;
        boolean connected = this.connected;
        String deviceName = this.deviceName;
        qs0 navigator = this.navigator;
        KeepMobile keepClient = this.keepClient;
        bj1 dialogHost = this.dialogHost;
        String keyId = this.keyId;
        String accountName = this.accountName;
        MutableState onConnect = this.onConnect;
        MutableState onDisconnect = this.onDisconnect;
        MutableState onScan = this.onScan;
        MutableState onRefresh = this.onRefresh;
        MutableState onRemove = this.onRemove;
        MutableState onExport = this.onExport;
        MutableState onShare = this.onShare;

        ky2 padding = (ky2) paddingArg;
        ho0 composer = (ho0) composerArg;
        int changed = (Integer) changedArg;
        // Padding is the only argument checked here, and only when the caller left its slot bits
        // at zero.
        if ((changed & 6) == 0) {
            changed |= ((pk1) composer).f(padding) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int force = changed & 1;
        pk1 impl = (pk1) composer;
        // When impl.R declines, only impl.U runs and c still returns Unit.
        if (impl.R(force, shouldRun)) {
            // Scrollable column holding the section
            wi2 scrollable = h93.o0(hk4.M(hk4.L(yr3.b, padding), 24.0F), h93.g0(impl));
            yy alignment = ea.h0;
            yk0 column = wk0.a(hk4.c, alignment, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            n23 locals = impl.l();
            wi2 materialized = es.U(impl, scrollable);
            impl.d0();
            if (impl.S) {
                impl.k(c22.L0);
            } else {
                impl.n0();
            }
            we2.x(impl, ea.v0, column);
            we2.x(impl, ea.u0, locals);
            // Unlike the border code, the key hash is written here on every pass, not only when it
            // differs.
            Integer hash = keyHash;
            we2.x(impl, ea.w0, hash);
            we2.v(impl);
            we2.x(impl, ea.t0, materialized);
            lw1.u(status, impl, 0);
            ti2 modifierBase = ti2.a;
            t22.b(impl, yr3.d(modifierBase, 16.0F));
            // Each cached slot value below is compared against this marker to detect a slot that
            // has not been filled yet.
            mr empty = go0.a;
            // URI actions are only shown while the bunker is running
            if (bunkerUri != null && status == BunkerStatus.RUNNING) {
                // Each branch opens its own keyed group, and the else branch closes an empty one,
                // so both branches keep the group structure balanced.
                impl.a0(1035027634);
                String uriLabel = j42.A(2131689756, impl);
                // The non-short-circuit | makes every impl.h and impl.f check run on each pass,
                // rather than stopping at the first change.
                boolean uriTextChanged = impl.h(appContext) | impl.f(bunkerUri) | impl.f(bunkerName);
                Object uriTextAction = impl.O();
                if (uriTextChanged || uriTextAction == empty) {
                    z20 action = new z20((byte) 0);
                    uriTextAction = action;
                    action.H = appContext;
                    action.L = bunkerUri;
                    action.M = bunkerName;
                    VarHandle.storeStoreFence();
                    impl.k0(uriTextAction);
                }
                h93.t(bunkerUri, uriLabel, null, (zi1) uriTextAction, null, impl, 0, 20);
                t22.b(impl, yr3.d(modifierBase, 8.0F));
                boolean uriButtonChanged = impl.h(appContext) | impl.f(bunkerUri) | impl.f(bunkerName);
                Object uriButtonAction = impl.O();
                if (uriButtonChanged || uriButtonAction == empty) {
                    // The button action captures the same three values as the text action. The two
                    // differ only in the byte passed to the z20 constructor, 0 or 1.
                    z20 action = new z20((byte) 1);
                    uriButtonAction = action;
                    action.H = appContext;
                    action.L = bunkerUri;
                    action.M = bunkerName;
                    VarHandle.storeStoreFence();
                    impl.k0(uriButtonAction);
                }
                zi1 uriButton = (zi1) uriButtonAction;
                pb1 fillWidth = yr3.a;
                de2.q(uriButton, fillWidth, false, null, null, null, null, h93.f, impl, 805306416, 508);
                t22.b(impl, yr3.d(modifierBase, 8.0F));
                // This action has no change check: it is built once per slot and keeps the
                // onConnect holder it first captured. Disconnect, refresh, export and share are
                // cached the same way.
                Object connectAction = impl.O();
                if (connectAction == empty) {
                    w4 action = new w4((byte) 20);
                    connectAction = action;
                    action.H = onConnect;
                    VarHandle.storeStoreFence();
                    impl.k0(connectAction);
                }
                de2.q((zi1) connectAction, fillWidth, false, null, null, null, null, h93.g, impl, 805306422, 508);
                s90.v(modifierBase, 8.0F, impl, false);
            } else {
                impl.a0(1036177951);
                impl.p(false);
            }
            Object disconnectAction = impl.O();
            if (disconnectAction == empty) {
                w4 action = new w4((byte) 21);
                disconnectAction = action;
                action.H = onDisconnect;
                VarHandle.storeStoreFence();
                impl.k0(disconnectAction);
            }
            de2.q((zi1) disconnectAction, yr3.a, false, null, null, null, null, h93.h, impl, 805306422, 508);
            // The list comes from s90.g with onScan, and the same call is made again at 443 to get
            // the list for display.
            boolean hasItems = !((List) s90.g(modifierBase, 16.0F, impl, onScan)).isEmpty();
            // The scan action is rebuilt when any of six captured values changes. onScan is
            // captured without being compared.
            boolean scanChanged = impl.h(appContext) | impl.f(deviceName) | impl.h(navigator) | impl.h(keepClient) | impl.f(dialogHost) | impl.f(keyId);
            Object scanAction = impl.O();
            if (scanChanged || scanAction == empty) {
                gq action = new gq((byte) 2);
                scanAction = action;
                action.Q = appContext;
                action.X = deviceName;
                action.M = navigator;
                action.H = onScan;
                action.L = keepClient;
                action.Z = dialogHost;
                action.Y = keyId;
                VarHandle.storeStoreFence();
                impl.k0(scanAction);
            }
            // lw1.h receives the cached scan action together with the connected flag and whether
            // the list is non-empty.
            lw1.h(0, impl, (bj1) scanAction, connected, hasItems);
            List items = (List) s90.g(modifierBase, 16.0F, impl, onScan);
            Object refreshAction = impl.O();
            if (refreshAction == empty) {
                w4 action = new w4((byte) 22);
                refreshAction = action;
                action.H = onRefresh;
                VarHandle.storeStoreFence();
                impl.k0(refreshAction);
            }
            zi1 refresh = (zi1) refreshAction;
            // The remove action is rebuilt when navigator, keepClient, appContext or accountName
            // changes.
            boolean removeChanged = impl.h(navigator) | impl.h(keepClient) | impl.h(appContext) | impl.f(accountName);
            Object removeAction = impl.O();
            if (removeChanged || removeAction == empty) {
                y20 action = new y20((byte) 1);
                removeAction = action;
                action.H = onScan;
                action.L = navigator;
                action.M = keepClient;
                action.Q = appContext;
                action.X = accountName;
                VarHandle.storeStoreFence();
                impl.k0(removeAction);
            }
            lw1.f(items, connected, refresh, (bj1) removeAction, impl, 384);
            // The selection set comes from the onRemove holder and is passed to lw1.e with the
            // export and share actions.
            Set selected = (Set) s90.g(modifierBase, 16.0F, impl, onRemove);
            Object exportAction = impl.O();
            if (exportAction == empty) {
                b5 action = new b5((byte) 13);
                exportAction = action;
                action.H = onExport;
                VarHandle.storeStoreFence();
                impl.k0(exportAction);
            }
            bj1 export = (bj1) exportAction;
            Object shareAction = impl.O();
            if (shareAction == empty) {
                w4 action = new w4((byte) 23);
                shareAction = action;
                action.H = onShare;
                VarHandle.storeStoreFence();
                impl.k0(shareAction);
            }
            lw1.e(selected, export, (zi1) shareAction, impl, 432);
            // This closes the column node opened by d0 at 355.
            impl.p(true);
        }
        else {
            impl.U();
        }

        return Unit.INSTANCE;
    }
}
