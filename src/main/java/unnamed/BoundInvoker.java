/*
 * Callback that replays a stored call to a text-field renderer. The caller fills every public
 * field first, then invokes it with a Compose Composer. invoke forwards all stored arguments in a
 * fixed order to FieldRenderer.render, together with that composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class BoundInvoker implements TwoArgCallback {
   public String label;
   public TwoArgCallback content;
   public boolean enabled;
   public boolean readOnly;
   public TextStyleSpec style;
   public AlignmentSpec alignment;
   public boolean singleLine;
   public TwoArgCallback leadingContent;
   public TwoArgCallback trailingContent;
   public SlotContent placeholder;
   public SlotContent prefix;
   public SlotContent suffix;
   public ShapeSpec shape;
   public FieldColors colors;
   public SlotContent supportingContent;
   /**
    * Change bits recorded when the call was captured. invoke ORs in bit 1 before passing them
    * through ChangedFlags.update.
    */
   public int changedFlags;
   public FieldRenderer renderer;

   /**
    * The second argument is ignored; only the stored changedFlags reach the renderer. The composer
    * argument must be a Composer, or the cast throws ClassCastException. It always returns
    * UnitValue.INSTANCE.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerHandle = (Composer) composer;
      this.renderer
         .render(
            this.label,
            this.content,
            this.enabled,
            this.readOnly,
            this.style,
            this.alignment,
            this.singleLine,
            this.leadingContent,
            this.trailingContent,
            this.placeholder,
            this.prefix,
            this.suffix,
            this.shape,
            this.colors,
            this.supportingContent,
            composerHandle,
            ChangedFlags.update(this.changedFlags | 1)
         );
      return UnitValue.INSTANCE;
   }
}
