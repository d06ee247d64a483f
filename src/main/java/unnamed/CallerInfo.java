/*
 * Value holder that pairs a caller's text label with its icon Drawable and gives value-based
 * equals, hashCode and toString. Either field may be null, and both fields are compared in a
 * null-tolerant way.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CallerInfo {
    public Drawable icon;
    public String label;

    @Override
    public final String toString() {
        return "CallerInfo(label=" + this.label + ", icon=" + this.icon + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the fields as labelHash*31 + iconHash, counting null as 0. For example, both
        // fields null gives 0, which matches equals treating two nulls as equal.
        String str = this.label;
        int labelHash = (str == null ? 0 : str.hashCode()) * 31;
        Drawable drawable = this.icon;
        return labelHash + (drawable != null ? drawable.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerInfo)) {
            return false;
        }
        CallerInfo callerInfo = (CallerInfo) obj;
        if (!KeepUiKt.equalsNullSafe(this.label, callerInfo.label)) {
            return false;
        }
        return KeepUiKt.equalsNullSafe(this.icon, callerInfo.icon);
    }
}
