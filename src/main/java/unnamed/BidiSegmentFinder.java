/*
 * Finds the whole-line range next to a cursor offset for a CursorNavigator. getLeadingRange looks
 * from the offset forward and getTrailingRange looks from it backward; each maps the offset to a
 * line through layoutResult and asks findLineBoundary for both ends. findLineBoundary returns the
 * line's lineOf position when the asked direction differs from the direction found there, and the
 * offset just before lineEnd otherwise. layoutResult must be assigned before any call, because
 * each read of it while null raises the uninitialized-property error.
 */
package unnamed;

public final class BidiSegmentFinder extends CursorNavigator {
   public static final BidiDirection rtlDirection = BidiDirection.Rtl;
   public static final BidiDirection ltrDirection = BidiDirection.Ltr;
   public static BidiSegmentFinder instance;
   /**
    * Required before any lookup; while it is null, every method here throws through
    * throwUninitializedProperty.
    */
   public StateValue layoutResult;

   public BidiSegmentFinder(byte kind) {
      super(kind);
   }

   @Override
   public final int[] getLeadingRange(int offset) {
      // Empty text or an offset at or past the end gives null, and a negative offset is treated as
      // offset 0.
      if (this.getText().length() > 0 && offset < this.getText().length()) {
         StateValue result = this.layoutResult;
         BidiDirection direction = rtlDirection;
         int line;
         if (offset < 0) {
            if (result == null) {
               KeepUiKt.throwUninitializedProperty("layoutResult");
               throw null;
            }

            line = result.lines.lineForOffset(0);
         } else {
            if (result == null) {
               KeepUiKt.throwUninitializedProperty("layoutResult");
               throw null;
            }

            line = result.lines.lineForOffset(offset);
            if (this.findLineBoundary(line, direction) != offset) {
               line++;
            }
         }

         StateValue current = this.layoutResult;
         if (current == null) {
            KeepUiKt.throwUninitializedProperty("layoutResult");
            throw null;
         }

         // Stepping past the last line leaves no range, so null is returned.
         if (line < current.lines.lineCount) {
            return rangeOf(
               this.findLineBoundary(line, direction), this.findLineBoundary(line, ltrDirection) + 1
            );
         }
      }

      return null;
   }

   @Override
   public final int[] getTrailingRange(int offset) {
      if (this.getText().length() > 0 && offset > 0) {
         int length = this.getText().length();
         StateValue result = this.layoutResult;
         BidiDirection direction = ltrDirection;
         int line;
         // An offset past the end uses the last line as it is, without the boundary check below.
         if (offset > length) {
            if (result == null) {
               KeepUiKt.throwUninitializedProperty("layoutResult");
               throw null;
            }

            int textLength = this.getText().length();
            line = result.lines.lineForOffset(textLength);
         } else {
            if (result == null) {
               KeepUiKt.throwUninitializedProperty("layoutResult");
               throw null;
            }

            line = result.lines.lineForOffset(offset);
            if (this.findLineBoundary(line, direction) + 1 != offset) {
               line--;
            }
         }

         if (line >= 0) {
            return rangeOf(this.findLineBoundary(line, rtlDirection), this.findLineBoundary(line, direction) + 1);
         }
      }

      return null;
   }

   public final int findLineBoundary(int line, BidiDirection direction) {
      StateValue result = this.layoutResult;
      if (result == null) {
         KeepUiKt.throwUninitializedProperty("layoutResult");
         throw null;
      }

      int start = result.lineOf(line);
      StateValue current = this.layoutResult;
      if (current == null) {
         KeepUiKt.throwUninitializedProperty("layoutResult");
         throw null;
      }

      BidiDirection lineDirection = current.directionOf(start);
      StateValue latest = this.layoutResult;
      if (direction != lineDirection) {
         if (latest == null) {
            KeepUiKt.throwUninitializedProperty("layoutResult");
            throw null;
         }

         return latest.lineOf(line);
      }

      if (latest == null) {
         KeepUiKt.throwUninitializedProperty("layoutResult");
         throw null;
      }

      // The direction matches, so the result is the last offset before lineEnd(line, false).
      return latest.lines.lineEnd(line, false) - 1;
   }
}
