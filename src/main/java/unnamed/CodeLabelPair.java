/*
 * Pairs an int code with a CharSequence label and compares labels by their string text. Equal text
 * therefore matches whatever CharSequence type holds it.
 */
package unnamed;

import java.util.Arrays;

public final class CodeLabelPair {
   public CharSequence label;
   public int code;

   @Override
   public final boolean equals(Object other) {
      if (other instanceof CodeLabelPair) {
         CodeLabelPair pair = (CodeLabelPair)other;
         if (this.code == pair.code) {
            CharSequence otherLabel = pair.label;
            CharSequence label = this.label;
            // Both labels are turned into Strings first, so span or type differences do not
            // matter.
            String otherText = null;
            String text;
            if (label != null) {
               text = label.toString();
            } else {
               text = null;
            }

            if (otherLabel != null) {
               otherText = otherLabel.toString();
            }

            boolean same;
            // Two null labels count as equal, while a null label never equals a non-null one.
            if (text == null) {
               if (otherText == null) {
                  same = true;
               } else {
                  same = false;
               }
            } else {
               same = text.equals(otherText);
            }

            if (same) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Integer code = this.code;
      CharSequence label = this.label;
      String text;
      if (label != null) {
         text = label.toString();
      } else {
         text = null;
      }

      // Hashes the code and the label's string form, matching equals. For example, code 7 with a
      // String and code 7 with a StringBuilder holding the same text hash alike.
      return Arrays.hashCode(new Object[]{code, text});
   }
}
