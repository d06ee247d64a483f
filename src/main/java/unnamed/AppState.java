/*
 * Immutable record of one app's state for a screen: label, icon, two flags, a permission list, an
 * optional sign-policy override and a loading flag. equals and hashCode both cover all seven
 * fields. copy builds a new instance that can swap the permission list, the override, or both,
 * chosen by a bit mask.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class AppState {
    public final String label;
    public final Drawable icon;
    public final boolean isVerified;
    public final boolean isNip46Client;
    public final List permissions;
    public final Integer signPolicyOverride;
    public final boolean isLoading;

    /**
     * Only permissions is required. Its getClass call throws NullPointerException on null before
     * any field is set, while label, icon and signPolicyOverride may be null.
     */
    public AppState(String label, Drawable icon, boolean isVerified, boolean isNip46Client, List permissions, Integer signPolicyOverride, boolean isLoading) {
        permissions.getClass();
        this.label = label;
        this.icon = icon;
        this.isVerified = isVerified;
        this.isNip46Client = isNip46Client;
        this.permissions = permissions;
        this.signPolicyOverride = signPolicyOverride;
        this.isLoading = isLoading;
    }

    /**
     * Mask bit 16 keeps appState.permissions and ignores list, and bit 32 keeps the existing
     * override and ignores num. For example, i = 16 keeps the permissions but takes num as the new
     * override even when num is null, while i = 48 returns an equal copy. The other five fields
     * are always carried over.
     */
    public static AppState copy(AppState appState, List list, Integer num, int i) {
        String str = appState.label;
        Drawable drawable = appState.icon;
        boolean isVerified = appState.isVerified;
        boolean isNip46Client = appState.isNip46Client;
        List list2 = (i & 16) != 0 ? appState.permissions : list;
        Integer num2 = (i & 32) != 0 ? appState.signPolicyOverride : num;
        boolean isLoading = appState.isLoading;
        appState.getClass();
        list2.getClass();
        return new AppState(str, drawable, isVerified, isNip46Client, list2, num2, isLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppState) {
                AppState appState = (AppState) obj;
                if (KeepUiKt.equalsNullSafe(this.label, appState.label) && KeepUiKt.equalsNullSafe(this.icon, appState.icon) && this.isVerified == appState.isVerified && this.isNip46Client == appState.isNip46Client && KeepUiKt.equalsNullSafe(this.permissions, appState.permissions) && KeepUiKt.equalsNullSafe(this.signPolicyOverride, appState.signPolicyOverride) && this.isLoading == appState.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // Each step multiplies the running total by 31 and adds the next field's hash, in the same
        // field order equals checks. A null label, icon or override counts as 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Drawable drawable = this.icon;
        int flagsHash = Bits.hashBoolean(Bits.hashBoolean((hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31, 31, this.isVerified), 31, this.isNip46Client);
        int permissionsHash = HashUtils.combineObject(this.permissions, flagsHash, 31);
        Integer num = this.signPolicyOverride;
        int iHashCode = (permissionsHash + (num != null ? num.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.isLoading) + iHashCode;
    }

    @Override
    public final String toString() {
        return "AppState(label=" + this.label + ", icon=" + this.icon + ", isVerified=" + this.isVerified + ", isNip46Client=" + this.isNip46Client + ", permissions=" + this.permissions + ", signPolicyOverride=" + this.signPolicyOverride + ", isLoading=" + this.isLoading + ")";
    }
}
