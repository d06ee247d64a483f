/*
 * Remembers the last packed size and calls onChange with the boxed size only when a new size
 * differs.
 */
package unnamed;

public final class ChangeNotifyingValue extends ModifierNode implements SizeChangeListener {
    public long lastSize;
    public ResultCallback onChange;

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void onSizeChanged(long j) {
        if (!PackedSize.sameSize(this.lastSize, j)) {
            this.onChange.invoke(PackedSize.box(j));
            // Stored after the callback, so a throwing callback leaves the old size in place.
            this.lastSize = j;
        }
    }
}
