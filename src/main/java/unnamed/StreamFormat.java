/*
 * Wrapper around an integer format id whose equality, hash and text form all depend on that id
 * alone.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StreamFormat {
   public int formatId;

   /**
    * Creates an instance and sets its id. The fence orders the write before the reference is
    * returned.
    */
   public static final StreamFormat of(int formatId) {
      StreamFormat format = new StreamFormat();
      format.formatId = formatId;
      VarHandle.storeStoreFence();
      return format;
   }

   public static String describe(int formatId) {
      // The text form puts the name from FormatNames.nameOf between the wrapper prefix and ")".
      return TextJoin.concat("StreamFormat(", FormatNames.nameOf(formatId), ")");
   }

   @Override
   public final boolean equals(Object other) {
      int formatId = this.formatId;
      // Only another StreamFormat with the same id is equal.
      return other instanceof StreamFormat && formatId == ((StreamFormat) other).formatId;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.formatId);
   }

   @Override
   public final String toString() {
      return describe(this.formatId);
   }
}
