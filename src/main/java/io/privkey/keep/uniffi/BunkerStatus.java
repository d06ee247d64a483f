/*
 * Enumerates the four bunker states that BunkerHandler.getBunkerStatus lifts from native data.
 * entries is filled once from values() in the static initializer, in declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BunkerStatus {
   STOPPED,
   STARTING,
   RUNNING,
   ERROR;

   private static final EnumEntries entries;
   public static final BunkerStatus.Companion Companion;

   public static EnumEntries getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
      Companion = new BunkerStatus.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
