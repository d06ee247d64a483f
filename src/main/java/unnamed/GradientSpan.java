/*
 * Text character style that, whenever the paint's draw state is updated, applies the alpha field
 * to the paint and installs the shader read from shaderProvider.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public BrushSpec brush;
    public float alpha;
    public MutableValueState drawState;
    public DerivedValue shaderProvider;

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        PaintUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderProvider.getValue());
    }
}
