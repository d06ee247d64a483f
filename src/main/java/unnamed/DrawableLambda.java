/*
 * Draws the stored drawable through Defaults2.drawableImage when invoked with a packed value, a
 * composer scope and changed flags. Both switch branches do the same thing, so caseIndex does not
 * alter the behaviour.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLambda implements ComposeLambda4 {
    public Drawable drawable;
    public final byte caseIndex;

    public DrawableLambda(byte b) {
        caseIndex = b;
    }

    @Override
    public final Object invoke(Object valueArg, Object composerArg, Object changedArg) {
        byte b = caseIndex;
        ta4 unit = ta4.a;
        // disabled is never reassigned, so it only serves as a named false.
        boolean disabled = false;
        switch (b) {
            case 0: {
                // The packed long is unboxed, which forces the cast, but it is not used
                // afterwards.
                long packed = ((Defaults) valueArg).value;
                ComposeScope scope = (ComposeScope) composerArg;
                int intValue = ((Number) changedArg).intValue();
                boolean shouldRender = true;
                // shouldRender becomes false only when the flags masked with 17 equal exactly 16,
                // meaning bit 4 is set and bit 0 is clear. For example, 16 gives false, while 17
                // or 0 keeps it true.
                if ((intValue & 17) == 16) {
                    shouldRender = disabled;
                }
                pk1 composer = (pk1) scope;
                // The drawable is drawn, with 48 as the flags argument, only when R returns true.
                // Otherwise U is called and nothing is drawn.
                if (composer.R(intValue & 1, shouldRender)) {
                    Defaults2.drawableImage.draw(drawable, composer, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                long packed = ((Defaults) valueArg).value;
                ComposeScope scope = (ComposeScope) composerArg;
                int intValue = ((Number) changedArg).intValue();
                boolean shouldRender = true;
                if ((intValue & 17) == 16) {
                    shouldRender = disabled;
                }
                pk1 composer = (pk1) scope;
                if (composer.R(intValue & 1, shouldRender)) {
                    Defaults2.drawableImage.draw(drawable, composer, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
