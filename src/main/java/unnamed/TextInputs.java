/*
 * Forwards to Material 3 OutlinedTextField from Java. It fills prefix, suffix and colors with null
 * and forces their default bits on, so the callee puts in its own values. It passes zero for the
 * three changed words, which leaves Compose to compare every argument itself on recomposition.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material 3 OutlinedTextField as the composables call it: its arguments without prefix, suffix and
 * colors, and Material's defaults mask (whose bits for those three ask for their defaults).
 */
public final class TextInputs {
    public static void outlinedField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed,
            int changed1, int defaults) {
        // The two nulls after trailingIcon are prefix and suffix, and the null after shape is
        // colors. 0x400c00 sets bits 10 and 11 (0x400, 0x800) and bit 22 (0x400000). Counting
        // parameters from value at 0, those are the positions of prefix, suffix and colors. The
        // caller's other defaults bits pass through unchanged.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                placeholder, leadingIcon, trailingIcon, null, null, supportingText, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, null,
                composer, 0, 0, 0, defaults | 0x400c00);
    }
}
