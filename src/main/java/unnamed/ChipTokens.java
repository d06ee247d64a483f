/*
 * Fixed design tokens for a chip: color roles, corner shape, label typography and a container
 * width.
 */
package unnamed;

public abstract class ChipTokens {
 public static final ColorRole surfaceContainerColor = ColorRole.SurfaceContainer;
 public static final ColorRole onSecondaryContainerColor = ColorRole.OnSecondaryContainer;
 public static final ColorRole secondaryContainerColor = ColorRole.SecondaryContainer;
 public static final CornerSize shape = CornerSize.CornerFull;
 public static final ColorRole secondaryColor = ColorRole.Secondary;
 public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
 /**
  * Static fields are initialised in textual order, so onSurfaceVariantColor must stay declared
  * above this alias or the alias would read null.
  */
 public static final ColorRole defaultIconColor = onSurfaceVariantColor;
 public static final float containerWidth = 80.0f;
 public static final TypographyRole labelTypography = TypographyRole.LabelMedium;
}
