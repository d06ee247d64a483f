/*
 * Creates a remembered colour animation for a packed colour value, reusing one converter per
 * colour space across recompositions.
 */
package unnamed;

public abstract class vr3 {
    public static final AnimationState createColorAnimation(long j, GainFilterSpec gainFilterSpec, Composer composer) {
        ColorValue colorValue = Colors.spaceOf(j);
        Composer2 composer2 = (Composer2) composer;
        boolean changed = composer2.changed(colorValue);
        Object remembered = composer2.rememberedValue();
        // The converter is rebuilt when the colour space of j changes or nothing has been
        // remembered yet. It is then stored back so later compositions reuse it.
        if (changed || remembered == ComposerEmpty.VALUE) {
            ColorValue colorSpace = Colors.spaceOf(j);
            remembered = StateFactory.create(ConverterSpecs.DEFAULT, new LazyInit(colorSpace, (byte) 2));
            composer2.updateRememberedValue(remembered);
        }
        Converter converter = (Converter) remembered;
        return ColorAnimator.animate(Colors.box(j), converter, gainFilterSpec, null, "ColorAnimation", composer2, 8);
    }

    static {
        AnimationSpecs.of(0.0f, 0.0f, null, 7);
    }
}
