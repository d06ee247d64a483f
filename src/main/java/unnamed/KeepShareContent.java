/*
 * Holds every argument of one AppScreenKt.ShareSignerContent call in public fields and makes that
 * call when e is invoked with a composer and an Integer. The fields are read as they stand, so
 * they must be filled before e runs. In the argument list, checked and onToggle come last, after
 * expanded. The fixed 805502977 and changedFlags are each passed through q32.s.
 */
package unnamed;

import io.privkey.keep.uniffi.ShareInfo;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class KeepShareContent implements pj1 {
    public boolean checked;
    public bj1 onToggle;
    public int changedFlags;
    public List shares;
    public boolean enabled;
    public Set selectedIds;
    public boolean busy;
    public zi1 header;
    public bj1 onShare;
    public List signers;
    public boolean open;
    public bj1 onCancel;
    public bj1 onConfirm;
    public boolean dismissed;
    public ShareInfo shareInfo;
    public List pending;
    public List errors;
    public int count;
    public List keys;
    public bj1 onRemove;
    public bj1 onRetry;
    public boolean showDetails;
    public boolean showWarning;
    public String title;
    public List labels;
    public String subtitle;
    public boolean active;
    public zi1 content;
    public zi1 leading;
    public zi1 trailing;
    public zi1 icon;
    public zi1 actions;
    public zi1 footer;
    public zi1 secondaryHeader;
    public zi1 body;
    public boolean expanded;

    @Override
    public final Object e(Object obj, Object obj2) {
        // The first argument must be an ho0. The second is only cast, so anything but an Integer
        // throws ClassCastException, and null throws NullPointerException from getClass.
        ho0 composer = (ho0) obj;
        ((Integer) obj2).getClass();

        AppScreenKt.ShareSignerContent(this.shares, this.enabled, this.selectedIds, this.busy, this.header, this.onShare, this.signers, this.open, this.onCancel, this.onConfirm, this.dismissed, this.shareInfo, this.pending, this.errors, this.count, this.keys, this.onRemove, this.onRetry, this.showDetails, this.showWarning, this.title, this.labels, this.subtitle, this.active, this.content, this.leading, this.trailing, this.icon, this.actions, this.footer, this.secondaryHeader, this.body, this.expanded, this.checked, this.onToggle, composer, q32.s(805502977), q32.s(this.changedFlags));
        return Unit.INSTANCE;
    }
}
