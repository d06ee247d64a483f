/*
 * Enumerates three ways a connection can be authorized: by a matched secret, by user approval, or
 * automatically. entries holds them in declaration order, filled from values() in the static
 * initializer.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ConnectAuthorization {
   SECRET_MATCHED,
   USER_APPROVED,
   AUTO_APPROVED;

   private static final EnumEntries entries;
   public static final ConnectAuthorization.Companion Companion;

   public static EnumEntries getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
      Companion = new ConnectAuthorization.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
