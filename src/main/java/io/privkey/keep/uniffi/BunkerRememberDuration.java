/*
 * Lists the remember-duration choices, running from JUST_THIS_TIME through fixed spans to FOREVER.
 * entries is built once in the static initializer from values(), so it keeps declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BunkerRememberDuration {
   JUST_THIS_TIME,
   ONE_MINUTE,
   FIVE_MINUTES,
   TEN_MINUTES,
   ONE_HOUR,
   ONE_DAY,
   FOREVER;

   private static final EnumEntries entries;
   public static final BunkerRememberDuration.Companion Companion;

   public static EnumEntries getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
      Companion = new BunkerRememberDuration.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
