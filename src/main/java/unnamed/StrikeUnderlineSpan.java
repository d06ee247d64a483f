/*
 * Character span that turns underline and strike-through on or off from two flags.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class StrikeUnderlineSpan extends CharacterStyle {
    public boolean underline;
    public boolean strikeThrough;

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
        // A false flag clears that decoration if it is already set on the paint.
        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strikeThrough);
    }
}
