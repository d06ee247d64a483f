/*
 * Implements a single-argument callback whose behaviour is chosen by a mask byte set at
 * construction. invoke switches on the mask and casts its argument to the type that branch
 * expects, so a wrong pairing of mask and argument fails with ClassCastException. The branches
 * cover hex formatting of bytes, an audit-chain secret check, queries and deletes on the
 * nip55_permissions table, and layout-node housekeeping. Others build composition-derived objects,
 * filter text-processing activities and define animation keyframes. Branches with nothing to
 * produce return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DatabaseActions implements ResultCallback {
    /**
     * Selects the branch of invoke; masks outside 0 to 28 fall to the default and return
     * UnitValue.INSTANCE.
     */
    public final byte $mask;

    public DatabaseActions(byte b) {
        this.$mask = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$mask) {
            case 0:
                // Masking with 255 turns the signed byte into 0..255 before formatting, so byte -1
                // becomes 255 and prints ff rather than ffffffff. Byte 0x0A prints 0a because of
                // the two-digit zero pad.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 1:
                KeyMapping2 mapping = (KeyMapping2) obj;
                // Returns null when the stored audit anchor gives no cause for complaint, and
                // otherwise the message below. The anchor state is derived from the stored count
                // and hash.
                AnchorState anchorState = ComposeHelpers3.resolveAnchor(mapping.readCount("audit_anchor_count"), mapping.readHash("audit_anchor_hash"));
                String missingSecret = null;
                if (!anchorState.equals(KeepSignPolicyHelper.VALID)) {
                    if (anchorState instanceof PinnedAnchor) {
                        // A pinned anchor whose value is zero or negative is accepted; a positive
                        // one falls through to the message.
                        if (((PinnedAnchor) anchorState).anchor.value <= 0L) {
                            return null;
                        }
                    } else if (!anchorState.equals(KeepSignPolicyHelper.MISSING)) {
                        IllegalStateReporter.reportMissing();
                        return null;
                    }
                    missingSecret = "No stored hmac_secret for an audit chain that exists";
                }
                return missingSecret;
            case 2:
                // Deletes every permission row. The statement is closed on both the normal and the
                // throwing path, and the original throwable is rethrown after closing.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("DELETE FROM nip55_permissions");
                try {
                    prepare.step();
                    prepare.close();
                    return UnitValue.INSTANCE;
                } catch (Throwable th) {
                    prepare.close();
                    throw th;
                }
            case 3:
                // LIKE with 'nip46:%' matches callerPackage values that begin with nip46:, so only
                // rows with that prefix are removed.
                SQLiteStatement prepare2 = ((SQLiteConnection) obj).prepare("DELETE FROM nip55_permissions WHERE callerPackage LIKE 'nip46:%'");
                try {
                    prepare2.step();
                    prepare2.close();
                    return UnitValue.INSTANCE;
                } catch (Throwable th2) {
                    prepare2.close();
                    throw th2;
                }
            case 4:
                // Reads all permission rows, newest first by createdAt, into a list of
                // Nip55Permission; an empty table gives an empty list.
                SQLiteStatement prepare3 = ((SQLiteConnection) obj).prepare("SELECT * FROM nip55_permissions ORDER BY createdAt DESC");
                try {
                    // Column positions are looked up once by name before stepping, so the loop
                    // does not depend on the table's column order.
                    int columnIndex = BitUtils.columnIndex(prepare3, "id");
                    int columnIndex2 = BitUtils.columnIndex(prepare3, "callerPackage");
                    int columnIndex3 = BitUtils.columnIndex(prepare3, "requestType");
                    int columnIndex4 = BitUtils.columnIndex(prepare3, "eventKind");
                    int columnIndex5 = BitUtils.columnIndex(prepare3, "relay");
                    int columnIndex6 = BitUtils.columnIndex(prepare3, "decision");
                    int columnIndex7 = BitUtils.columnIndex(prepare3, "expiresAt");
                    int columnIndex8 = BitUtils.columnIndex(prepare3, "createdAt");
                    int columnIndex9 = BitUtils.columnIndex(prepare3, "createdAtElapsed");
                    int columnIndex10 = BitUtils.columnIndex(prepare3, "durationMs");
                    ArrayList arrayList = new ArrayList();
                    while (prepare3.step()) {
                        long j = prepare3.getLong(columnIndex);
                        String text = prepare3.getText(columnIndex2);
                        String text2 = prepare3.getText(columnIndex3);
                        // eventKind is read as a long and narrowed to int.
                        int i = (int) prepare3.getLong(columnIndex4);
                        String text3 = prepare3.getText(columnIndex5);
                        String text4 = prepare3.getText(columnIndex6);
                        // expiresAt and durationMs are nullable columns; a SQL NULL becomes a null
                        // Long instead of 0.
                        Long valueOf = prepare3.isNull(columnIndex7) ? null : Long.valueOf(prepare3.getLong(columnIndex7));
                        long j2 = prepare3.getLong(columnIndex8);
                        long j3 = prepare3.getLong(columnIndex9);
                        Long valueOf2 = prepare3.isNull(columnIndex10) ? null : Long.valueOf(prepare3.getLong(columnIndex10));
                        arrayList.add(new Nip55Permission(j, text, text2, i, text3, text4, valueOf, j2, j3, valueOf2));
                    }
                    prepare3.close();
                    return arrayList;
                } catch (Throwable th3) {
                    prepare3.close();
                    throw th3;
                }
            case 5:
                LayoutOwner owner = (LayoutOwner) obj;
                LayoutNode layoutNode = owner.layoutNode;
                try {
                    // Measures and lays out only when the owner is attached; any throwable raised
                    // is passed to the owner's layout node through throwError.
                    if (owner.isAttached()) {
                        owner.measureAndLayout(true);
                    }
                } catch (Throwable e) {
                    layoutNode.throwError(e);
                    throw null;
                }
                return UnitValue.INSTANCE;
            case 6:
                // Stops the owner's stop handle when one exists; a null handle makes this a no-op.
                Stoppable stopHandle = ((LayoutOwner) obj).stopHandle;
                if (stopHandle != null) {
                    ((StoppableTask) stopHandle).stop();
                }
                return UnitValue.INSTANCE;
            case 7:
                return UnitValue.INSTANCE;
            case 8:
                // Releases the host only while the link reports itself enabled.
                HostLink hostLink = (HostLink) obj;
                if (hostLink.isEnabled()) {
                    hostLink.host.release();
                }
                return UnitValue.INSTANCE;
            case 9:
                return UnitValue.INSTANCE;
            case 10:
                CompositionLocalMap localValues = (CompositionLocalMap) obj;
                // Reads the context, density and layout spec from the composition locals. Without
                // a layout spec there is nothing to build, so null is returned.
                Context context = (Context) BundleFactory.lookup(localValues, ContextKeys.CONTEXT);
                DensityConverter densityConverter = (DensityConverter) BundleFactory.lookup(localValues, Key3.DENSITY);
                LayoutSpec layoutSpec = (LayoutSpec) BundleFactory.lookup(localValues, LayoutKeys.SPEC);
                if (layoutSpec == null) {
                    return null;
                }
                long j4 = layoutSpec.value;
                PaddingSpec paddingSpec = layoutSpec.padding;
                LayoutResult layoutResult = new LayoutResult();
                layoutResult.context = context;
                layoutResult.density = densityConverter;
                layoutResult.value = j4;
                layoutResult.padding = paddingSpec;
                // The store-store fence orders the field stores above before the reference is
                // returned, so the fields are written before the object can be handed on.
                VarHandle.storeStoreFence();
                return layoutResult;
            case 11:
                LayoutNode node11 = (LayoutNode) obj;
                // Cases 11 to 17 each act on a layout node only while it is attached; a detached
                // node is left untouched.
                if (node11.isAttached()) {
                    LayoutNode.markDirty(node11, false, 7);
                }
                return UnitValue.INSTANCE;
            case 12:
                LayoutNode node12 = (LayoutNode) obj;
                if (node12.isAttached()) {
                    LayoutNode.markDirtyRoot(node12, false, 7);
                }
                return UnitValue.INSTANCE;
            case 13:
                LayoutNode node13 = (LayoutNode) obj;
                if (node13.isAttached()) {
                    node13.detach();
                }
                return UnitValue.INSTANCE;
            case 14:
                LayoutNode node14 = (LayoutNode) obj;
                if (node14.isAttached()) {
                    node14.invalidateIntrinsics(false);
                }
                return UnitValue.INSTANCE;
            case 15:
                LayoutNode node15 = (LayoutNode) obj;
                if (node15.isAttached()) {
                    node15.invalidateIntrinsics(false);
                }
                return UnitValue.INSTANCE;
            case 16:
                LayoutNode node16 = (LayoutNode) obj;
                if (node16.isAttached()) {
                    node16.setLayoutPending(false);
                }
                return UnitValue.INSTANCE;
            case 17:
                LayoutNode node17 = (LayoutNode) obj;
                if (node17.isAttached()) {
                    node17.setLayoutPending(false);
                }
                return UnitValue.INSTANCE;
            case 18:
                // Returns the boxed negation of isEnabled, so a disabled item yields true.
                return !((Enableable) obj).isEnabled();
            case 19:
                Nip55Permission permissionRow = (Nip55Permission) obj;
                // Maps a permission row to its id.
                return permissionRow.id;
            case 20:
                return UnitValue.INSTANCE;
            case 21:
                AttachedView attachedView = (AttachedView) obj;
                if (attachedView.isAttachedToWindow()) {
                    attachedView.refresh();
                }
                return UnitValue.INSTANCE;
            case 22:
                return SharedState.EMPTY;
            case 23:
                Context appContext = (Context) obj;
                // Lists the activities that handle ACTION_PROCESS_TEXT for plain text, then keeps
                // the ones this app may launch, preserving the package manager's order.
                List<ResolveInfo> activities = appContext.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList2 = new ArrayList(activities.size());
                int count = activities.size();
                for (int i = 0; i < count; i++) {
                    Object item = activities.get(i);
                    ResolveInfo info = (ResolveInfo) item;
                    // Activities from the app's own package are kept without further checks.
                    if (!appContext.getPackageName().equals(info.activityInfo.packageName)) {
                        ActivityInfo activityInfo = info.activityInfo;
                        // An activity from another package is dropped unless it is exported.
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // Any permission the activity requires must also be granted to this app.
                        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other
                        // result skips the entry.
                        if (permission != null && appContext.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    arrayList2.add(item);
                }
                return arrayList2;
            case 24:
                KeyframeBuilder builder = (KeyframeBuilder) obj;
                // Builds a 6000 ms keyframe track that steps 90 units at a time. The value reaches
                // 90 at 300 ms and holds until 1500, then reaches 180 at 1800 and holds to 3000.
                // It continues the same way until it reaches 360 at 4800 and holds that value to
                // the end.
                builder.durationMillis = 6000;
                Float quarter = 90.0F;
                // Linear easing is set on the 300 ms keyframe only.
                builder.keyframe(quarter, 300).easing = Easings.LINEAR;
                builder.keyframe(quarter, 1500);
                Float half = 180.0F;
                builder.keyframe(half, 1800);
                builder.keyframe(half, 3000);
                Float threeQuarters = 270.0F;
                builder.keyframe(threeQuarters, 3300);
                builder.keyframe(threeQuarters, 4500);
                Float full = 360.0F;
                builder.keyframe(full, 4800);
                builder.keyframe(full, 6000);
                return UnitValue.INSTANCE;
            case 25:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                RoleValue role = RoleValue.DEFAULT;
                SemanticKey roleKey = SemanticKeys.ROLE;
                // Sets the role semantic to RoleValue.DEFAULT on the receiver.
                receiver.set(roleKey, role);
                return UnitValue.INSTANCE;
            case 26:
                SourceInfo source = (SourceInfo) obj;
                // Builds 32 slots. Each slot holds a fresh list of four Cells as first and four
                // Rows as second, with both indices at -1. The resulting holder starts with its
                // cursor at 0.
                Slot[] slots = new Slot[32];
                for (int p = 0; p < 32; p++) {
                    ArrayList arrayList3 = new ArrayList(4);
                    for (int i2 = 0; i2 < 4; i2++) {
                        arrayList3.add(new Cell());
                    }
                    ArrayList arrayList4 = new ArrayList(4);
                    for (int i3 = 0; i3 < 4; i3++) {
                        arrayList4.add("");
                    }
                    ArrayList arrayList5 = new ArrayList(4);
                    for (int i4 = 0; i4 < 4; i4++) {
                        arrayList5.add(new Row());
                    }
                    ArrayList arrayList6 = new ArrayList(4);
                    for (int i5 = 0; i5 < 4; i5++) {
                        arrayList6.add(new Tile());
                    }
                    Slot slot = new Slot((byte) 2);
                    slot.first = arrayList3;
                    slot.firstIndex = -1;
                    slot.second = arrayList5;
                    slot.secondIndex = -1;
                    slots[p] = slot;
                }
                SlotHolder slotHolder = new SlotHolder();
                slotHolder.source = source;
                slotHolder.slots = slots;
                slotHolder.cursor = 0;
                // This uses the same fence as above, so the slot and field stores are ordered
                // before the holder is returned.
                VarHandle.storeStoreFence();
                return slotHolder;
            case 27:
                return UnitValue.INSTANCE;
            case 28:
                // Uses the same two-digit lowercase hex formatting as mask 0; for example, byte
                // 0x7F gives 7f.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            default:
                return UnitValue.INSTANCE;
        }
    }
}
