/*
 * Value object holding five colors packed in longs: background, text and icon, plus disabled text
 * and disabled icon. It provides field-wise equality, a matching hash and a readable string form.
 */
package unnamed;

public final class ContextMenuColors {
    public long backgroundColor;
    public long disabledIconColor;
    public long disabledTextColor;
    public long iconColor;
    public long textColor;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        int stable = Defaults.stable;
        if (LongBits.areEqual(this.backgroundColor, contextMenuColors.backgroundColor)
                && LongBits.areEqual(this.textColor, contextMenuColors.textColor)
                && LongBits.areEqual(this.iconColor, contextMenuColors.iconColor)
                && LongBits.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor)
                && LongBits.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = Defaults.stable;
        return Long.hashCode(this.disabledIconColor) + CommonOps.mixLong(this.disabledTextColor, CommonOps.mixLong(this.iconColor, CommonOps.mixLong(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String background = Defaults.colorToString(this.backgroundColor);
        String text = Defaults.colorToString(this.textColor);
        String icon = Defaults.colorToString(this.iconColor);
        String disabledText = Defaults.colorToString(this.disabledTextColor);
        String disabledIcon = Defaults.colorToString(this.disabledIconColor);
        StringBuilder builder = TextOps.builderOf("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        TextOps.appendAll(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
        return CommonOps.appendClose(builder, disabledIcon, ")");
    }
}
