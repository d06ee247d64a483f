/*
 * Stores a card's arguments so that invoke can call LayoutHelpers.card with them and the composer
 * it receives. The flags are passed with bit 0 set through updateChangedFlags, and invoke returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class CardComposable implements SuspendFunction2 {
    public CardState state;
    public String title;
    public Modifier modifier;
    public ShapeSpec shape;
    public SlotMarker background;
    public float elevation;
    public short flags;
    public byte mask;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        LayoutHelpers.card(this.state, this.title, this.modifier, this.shape, this.background, this.elevation, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.mask);
        return Unit.INSTANCE;
    }
}
