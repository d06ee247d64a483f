/*
 * Derives a DerivedKey by building a text of lines joined by newlines, checking it against the
 * command, density and font resolver, and passing it to KeyBuilder; deriveKeyLong reduces a
 * one-line result to a single long.
 */
package unnamed;

public abstract class KeyDerivation {
   public static final String label;

   public static long deriveKeyLong(ShareCommand command, DensityConverter density, FontResolver fontResolver) {
      DerivedKey result = deriveKeyResult(command, density, fontResolver, 1, false);
      // Packs both values into one long: first in the high 32 bits, second in the low 32 bits.
      long high = (long)CapacityCalculator.toInt(result.hash.toBytes());
      // The mask stops the second int from sign-extending: for -1, all 64 bits would be set
      // without it and the first value would be lost.
      return (high << 32) | (long)CapacityCalculator.toInt(result.low) & 4294967295L;
   }

   public static final DerivedKey deriveKeyResult(ShareCommand command, DensityConverter density, FontResolver fontResolver, int lines, boolean option) {
      return KeyBuilder.create(
         Checks2.check(
            ListOps.joinToString$default(
               Ranges.range(0, lines), "\n", null, null, new SegmentGroup((byte)26), 30
            ),
            command,
            EmptyApproverState.EMPTY,
            density,
            fontResolver,
            EmptyApproverState.EMPTY,
            option
         ),
         ConstraintsFactory.create$default(0, 0, 0, 0, 15),
         lines,
         1
      );
   }

   static {
      String repeated = Text.repeat(10, "H");
      label = repeated;
   }
}
