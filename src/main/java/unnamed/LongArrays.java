package unnamed;

public abstract class LongArrays {

   public static final long[] EMPTY;

   static {
      // The created instance is not kept.
      new wk2(0);
      // A zero-length array has nothing to change, so one instance is shared.
      EMPTY = new long[0];
   }

}
