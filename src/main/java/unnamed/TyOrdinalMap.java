/*
 * Table sized to the count of AccumulationMode values: slot 1 holds 1 and every other slot holds
 * 0. A missing constant leaves every slot 0.
 */
package unnamed;

public abstract class TyOrdinalMap {
   public static final int[] $SwitchMap$unnamed$AccumulationMode;

   static {
      int[] mapping = new int[AccumulationMode.values().length];
      try {
         AccumulationMode mode = AccumulationMode.ACCUMULATE;
         mapping[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$AccumulationMode = mapping;
   }
}
