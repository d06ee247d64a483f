/*
 * Maps each Nip55RequestType ordinal to a branch number: SIGN_EVENT gives 1, GET_PUBLIC_KEY gives
 * 2 and every other ordinal gives 0. A constant missing at runtime is skipped, and its slot stays
 * 0.
 */
package unnamed;

import io.privkey.keep.uniffi.Nip55RequestType;

public abstract class Nip55SwitchMap {
   public static final int[] $SwitchMap$io$privkey$keep$uniffi$Nip55RequestType;

   static {
      int[] mapping = new int[Nip55RequestType.values().length];
      try {
         mapping[Nip55RequestType.SIGN_EVENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Nip55RequestType.GET_PUBLIC_KEY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$io$privkey$keep$uniffi$Nip55RequestType = mapping;
   }
}
