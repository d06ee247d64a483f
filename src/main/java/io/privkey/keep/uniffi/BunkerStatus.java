package io.privkey.keep.uniffi;

import unnamed.ComposeHelpers3;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * Values returned by getBunkerStatus. entries follows declaration order, so adding a constant
 * shifts the ordinals of those after it.
 */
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
      entries = ComposeHelpers3.enumEntries(values());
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
