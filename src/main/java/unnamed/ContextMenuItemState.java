/*
 * Holds a context-menu item's label, icon resource id and trailing action on top of the key stored
 * by p14.
 */
package unnamed;

public final class ContextMenuItemState extends p14 {

    public String label;
    public int iconResId;
    public bj1 trailingIcon;

    public ContextMenuItemState(Object key) {
        super(key);
    }

    @Override
    public final String toString() {
        String label = this.label;
        int leadingIcon = this.iconResId;
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.a);
        sb.append(", label=");
        sb.append('\"');
        sb.append(label);
        sb.append('\"');
        sb.append(", leadingIcon=");
        return yx3.h(sb, leadingIcon, ")");
    }
}
