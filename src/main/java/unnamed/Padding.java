/*
 * Insets of a padded area: the left and right insets depend on layout direction, the top and
 * bottom insets do not.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Padding {
    float getLeftInset(LayoutDirection layoutDirection);

    float getRightInset(LayoutDirection layoutDirection);

    float getTopInset();

    float getBottomInset();
}
