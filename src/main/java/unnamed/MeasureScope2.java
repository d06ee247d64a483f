/*
 * Declares a drawing scope whose positions and sizes travel as longs packing two floats, plus
 * static helpers that fill in omitted arguments before delegating. Each $default helper reads a
 * bit mask in which a set bit marks an omitted parameter. It substitutes a default, such as alpha
 * 1.0, FillStyle.a, a zero offset, or a remaining extent computed by subtractOffsets. It then
 * calls the matching abstract method or, for DrawScopeDelegate, its CanvasScope directly.
 * getCenter and getPackedSize both derive from getDrawContext().C().
 */
package unnamed;

public interface MeasureScope2 extends DensityConverter {
   void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, q31 shape);

   void drawImage(Path2 image, long p, q31 shape);

   void drawPathWithBrush(Path2 path, y10 brush, float alpha, q31 shape, int colorFilter);

   void drawRect(long left, long top, long right, long bottom, q31 shape);

   NumberCalc getDrawContext();

   j12 getLayoutDirection();

   void placeAtOffset(long first, long second, long third, float amount, int mode);

   void drawBitmap(ue image, long srcOffset, long layerSize, long dstOffset, float alpha, i00 colorFilter, int transform);

   void setSize(long size, float anchorFraction, long center, q31 clip);

   void translateLayer(long x, long y, long left, float top, int right);

   default long getCenter() {
      // Uses the same packed value that getPackedSize returns, passed through Ranges.q.
      return Ranges.q(getDrawContext().C());
   }

   default long getPackedSize() {
      return getDrawContext().C();
   }

   static void drawPathWithBrush$default(MeasureScope2 scope, Path2 path, y10 brush, float brushAlpha, q31 style, int mask) {
      if ((mask & 4) != 0) {
         brushAlpha = 1.0F;
      }

      if ((mask & 8) != 0) {
         style = FillStyle.a;
      }

      // Mask bit 32 selects 3 for the final argument, otherwise 0. Bits 4 and 8 replace alpha and
      // style regardless of the values passed in.
      scope.drawPathWithBrush(path, brush, brushAlpha, style, (mask & 32) != 0 ? 3 : 0);
   }

   // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
   static long subtractOffsets(long offset, long other) {
      // Subtracts per component: each half is reinterpreted as a float, the halves are subtracted,
      // and the raw bits are put back in place. Masking the low half with 0xFFFFFFFF stops sign
      // extension of y from overwriting x. Example: (10.0, 20.0) minus (4.0, 5.0) gives (6.0,
      // 15.0).
      return (long)Float.floatToRawIntBits(
               Float.intBitsToFloat((int)(offset >> 32))
                  - Float.intBitsToFloat((int)(other >> 32))
            )
            << 32
         | (long)Float.floatToRawIntBits(
               Float.intBitsToFloat((int)(offset & 4294967295L))
                  - Float.intBitsToFloat((int)(other & 4294967295L))
            )
            & 4294967295L;
   }

   static void setSize$default(MeasureScope2 scope, long size, float fraction, long center, q31 style, int mask) {
      if ((mask & 4) != 0) {
         // An omitted center is taken from this scope's getCenter at call time.
         center = scope.getCenter();
      }

      if ((mask & 16) != 0) {
         style = FillStyle.a;
      }

      scope.setSize(size, fraction, center, style);
   }

   static void offsetBy$default(MeasureScope2 scope, long ofs, long size, long offset, float alpha, int mask) {
      if ((mask & 2) != 0) {
         size = 0L;
      }

      if ((mask & 4) != 0) {
         // An omitted offset becomes the packed size minus size, the room left past that position.
         // For example, a packed size of (100, 50) and a size of (20, 10) give (80, 40). Bit 2 is
         // checked first, so a defaulted zero size makes the offset the full packed size.
         offset = subtractOffsets(scope.getPackedSize(), size);
      }

      if ((mask & 8) != 0) {
         alpha = 1.0F;
      }

      // Bit 64 selects 3 for the final argument, otherwise 0.
      scope.translateLayer(ofs, size, offset, alpha, (mask & 64) != 0 ? 3 : 0);
   }

   static void drawLayer$default(DrawScopeDelegate dest, BrushSource brush, long srcOffset, long dstOffset, long dstSize, q31 style, int mask) {
      if ((mask & 2) != 0) {
         srcOffset = 0L;
      }

      if ((mask & 4) != 0) {
         // An omitted dstOffset becomes dest.drawScope.d() minus srcOffset, so that the area
         // reaches the far side of d().
         dstOffset = subtractOffsets(dest.drawScope.d(), srcOffset);
      }

      if ((mask & 32) != 0) {
         style = FillStyle.a;
      }

      CanvasScope canvasScope = dest.drawScope;
      // Unpacks srcOffset as the first corner and srcOffset plus dstOffset as the opposite corner,
      // then passes dstSize's two floats. The paint is built from brush and style with alpha fixed
      // at 1.0. Example: srcOffset (5, 5) and dstOffset (10, 20) give corners (5, 5) and (15, 25).
      canvasScope.s.c.j(Float.intBitsToFloat((int)(srcOffset >> 32)), Float.intBitsToFloat((int)(srcOffset & 4294967295L)), Float.intBitsToFloat((int)(srcOffset >> 32)) + Float.intBitsToFloat((int)(dstOffset >> 32)), Float.intBitsToFloat((int)(srcOffset & 4294967295L)) + Float.intBitsToFloat((int)(dstOffset & 4294967295L)), Float.intBitsToFloat((int)(dstSize >> 32)), Float.intBitsToFloat((int)(dstSize & 4294967295L)), canvasScope.c(brush, style, 1.0F, null, 3, 1));
   }

   static void drawRoundRect$default(DrawScopeDelegate dest, y10 brush, long topLeft, long size, float alpha, q31 style, int mask) {
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }

      if ((mask & 4) != 0) {
         // With topLeft also defaulted to zero, the size equals d() itself.
         size = subtractOffsets(dest.drawScope.d(), topLeft);
      }

      if ((mask & 8) != 0) {
         alpha = 1.0F;
      }

      if ((mask & 16) != 0) {
         style = FillStyle.a;
      }

      CanvasScope canvasScope = dest.drawScope;
      // Right and bottom are topLeft plus size on each axis. Unlike drawLayer$default, the paint
      // carries the caller's alpha.
      canvasScope.s.c.p(Float.intBitsToFloat((int)(topLeft >> 32)), Float.intBitsToFloat((int)(topLeft & 4294967295L)), Float.intBitsToFloat((int)(topLeft >> 32)) + Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(topLeft & 4294967295L)) + Float.intBitsToFloat((int)(size & 4294967295L)), canvasScope.c(brush, style, alpha, null, 3, 1));
   }

   static void drawContent2$default(DrawScopeDelegate dest, ue image, i00 colorFilter) {
      CanvasScope canvasScope = dest.drawScope;
      // The paint has no brush, FillStyle.a and alpha 1.0; only the colorFilter varies between
      // calls.
      canvasScope.s.c.a(image, canvasScope.c(null, FillStyle.a, 1.0F, colorFilter, 3, 1));
   }

   static void placeAt$default(MeasureScope2 scope, long first, long second, long third, float amount, int mode, int mask) {
      if ((mask & 16) != 0) {
         mode = 0;
      }

      scope.placeAtOffset(first, second, third, amount, mode);
   }

   static void drawPainter$default(MeasureScope2 scope, ue image, long dstOffset, long dstSize, float alpha, i00 colorFilter, int filterQuality, int mask) {
      if ((mask & 16) != 0) {
         dstSize = dstOffset;
      }

      if ((mask & 32) != 0) {
         alpha = 1.0F;
      }

      if ((mask & 512) != 0) {
         // Bit 512 forces the final argument to 1. The source offset passed on is 0L whatever the
         // mask says.
         filterQuality = 1;
      }

      scope.drawBitmap(image, 0L, dstOffset, dstSize, alpha, colorFilter, filterQuality);
   }

   static void drawRect$default(MeasureScope2 scope, long left, long top, long right, long bottom, q31 shape, int mask) {
      // Only bit 2 is honored, and it zeroes the second argument; the mask does not touch any
      // other argument.
      scope.drawRect(left, (mask & 2) != 0 ? 0L : top, right, bottom, shape);
   }
}
