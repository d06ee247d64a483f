/*
 * Line-height span that rescales a line's ascent and descent so their span equals the ceiling of
 * lineHeight, while keeping the descent's share of the height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
   public float lineHeight;

   @Override
   public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
      int originHeight = fm.descent - fm.ascent;
      if (originHeight > 0) {
         int targetHeight = (int)(float)Math.ceil((double)this.lineHeight);
         // Example: ascent -8, descent 2, lineHeight 19.2 give target 20 and ratio 2. Descent
         // becomes ceil(4) = 4 and ascent becomes 4 - 20 = -16.
         fm.descent = (int)Math.ceil((double)fm.descent * ((float)targetHeight * 1.0F / (float)originHeight));
         fm.ascent = fm.descent - targetHeight;
      }
   }
}
