/*
 * Formats an 84-bit field as GTIN digits, then a 20-bit value, then a label and a two-digit year,
 * month and day, unless the 16-bit date equals 38400. appendDigits supplies the parenthesized
 * prefix used for the middle value.
 */
package unnamed;

public final class LabeledDate extends BaseDigitWriter {
   public final String label;
   public final String firstDigits;

   public LabeledDate(BitArray bits, String firstDigits, String label) {
      super(bits);
      this.label = label;
      this.firstDigits = firstDigits;
   }

   @Override
   public final String format() throws NotFoundException {
      // Only inputs of exactly 84 bits are accepted; any other size throws NotFoundException.
      if (((BitArray)this.bits).size != 84) {
         throw NotFoundException.getInstance();
      } else {
         StringBuilder builder = new StringBuilder();
         this.appendGtin(8, builder);
         this.appendFormatted(builder, 48, 20);
         // Reads the 16 bits at positions 68 to 83, right after the 20 bits starting at 48 and
         // ending exactly at size 84.
         int date = NumberCalc.readNumber(68, 16, (BitArray)((NumberCalc)this.decoder).bits);
         if (date != 38400) {
            builder.append('(');
            builder.append(this.label);
            builder.append(')');
            // Splits the number as ((year * 12) + month - 1) * 32 + day. For example, 6229 gives
            // day 21, month 3 and year 16, which prints as "(label)160321".
            int day = date % 32;
            date /= 32;
            int month = date % 12 + 1;
            int year = date / 12;
            // Each part below 10 gets a leading zero, so year 5 prints as "05".
            if (year / 10 == 0) {
               builder.append('0');
            }

            builder.append(year);
            if (month / 10 == 0) {
               builder.append('0');
            }

            builder.append(month);
            if (day / 10 == 0) {
               builder.append('0');
            }

            builder.append(day);
         }

         return builder.toString();
      }
   }

   @Override
   public final void appendDigits(int value, StringBuilder builder) {
      builder.append('(');
      builder.append(this.firstDigits);
      builder.append(value / 100000);
      builder.append(')');
   }
}
