/*
 * Key that pairs a Resources.Theme with a theme resource id, compared and hashed by both.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public Resources.Theme theme;
    public int themeRes;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        // Themes are compared through equalsNullSafe first; the ids are checked only when the
        // themes match.
        if (!KeepUiKt.equalsNullSafe(this.theme, themeKey.theme)) {
            return false;
        }
        return this.themeRes == themeKey.themeRes;
    }

    public final int hashCode() {
        int hashCode = this.theme.hashCode();
        // Hash is 31 * theme hash + id, e.g. theme hash 2 and id 7 give 69.
        int hc = hashCode * 31;
        return Integer.hashCode(this.themeRes) + hc;
    }

    public final String toString() {
        Resources.Theme theme = this.theme;
        int themeId = this.themeRes;
        return "Key(theme=" + theme + ", id=" + themeId + ")";
    }
}
