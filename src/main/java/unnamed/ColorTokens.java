/*
 * Holds colour constants and a dark Material 3 ColorScheme that is built once, in the static
 * initializer, from them. Each raw number passes through KeepUiKt.shiftToUpperBits before use.
 * Three of the values are also public fields, so other code can reuse them outside the scheme.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

public abstract class ColorTokens {

    /**
     * Initialized in its declaration, so it is already set when the static block passes it as the
     * first colour of the scheme.
     */
    public static final long surfaceColor =  KeepUiKt.shiftToUpperBits(4282366288L);
    /**
     * Assigned inside the static block before darkColorScheme is built; like backgroundColor, it
     * is both a public field and a scheme argument.
     */
    public static final long errorColor;
    public static final long backgroundColor;
    public static final ColorScheme darkColorScheme;

    static {
        long secondary =  KeepUiKt.shiftToUpperBits(4281306971L);
        long primaryContainer =  KeepUiKt.shiftToUpperBits(4280039979L);
        long background =  KeepUiKt.shiftToUpperBits(4279177751L);
        long surface =  KeepUiKt.shiftToUpperBits(4279704612L);
        long surfaceVariant =  KeepUiKt.shiftToUpperBits(4280099629L);
        long outline =  KeepUiKt.shiftToUpperBits(4280692282L);
        // Fills two scheme slots, and primaryContainer does the same; onPrimary and onSecondary
        // share a raw value, as do onPrimaryContainer and onSecondaryContainer.
        long onBackground =  KeepUiKt.shiftToUpperBits(4293324275L);
        errorColor =  KeepUiKt.shiftToUpperBits(4288324786L);
        long tertiary =  KeepUiKt.shiftToUpperBits(4293112641L);
        backgroundColor =  KeepUiKt.shiftToUpperBits(4293219147L);
        long tertiaryContainer =  KeepUiKt.shiftToUpperBits(4280951824L);
        long errorContainer =  KeepUiKt.shiftToUpperBits(4280947987L);
        long onPrimary =  KeepUiKt.shiftToUpperBits(4278588428L);
        long onPrimaryContainer =  KeepUiKt.shiftToUpperBits(4286505120L);
        long onSecondary =  KeepUiKt.shiftToUpperBits(4278588428L);
        long onSecondaryContainer =  KeepUiKt.shiftToUpperBits(4286505120L);
        long onTertiary =  KeepUiKt.shiftToUpperBits(4279899138L);
        long onTertiaryContainer =  KeepUiKt.shiftToUpperBits(4293971578L);
        long outlineVariant =  KeepUiKt.shiftToUpperBits(4280231472L);

        // Zero entries fall back to the defaults selected by the two mask arguments
        darkColorScheme = ColorSchemes.create(surfaceColor, onPrimary, primaryContainer, onPrimaryContainer,
                        0L, secondary, onSecondary, primaryContainer, onSecondaryContainer, tertiary, onTertiary,
                        tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onBackground,
                        surfaceVariant, errorColor, 0L, 0L, 0L, backgroundColor,
                        KeepUiKt.shiftToUpperBits(4280944903L), errorContainer, KeepUiKt.shiftToUpperBits(4294091676L),
                        outline, outlineVariant,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -264765424, 65535);
    }

}
