/*
 * Declares the storage callbacks that SigningAuditLog's constructor hands to the native audit log:
 * storing and loading entries as strings, counting, filtered paging, caller listing and clearing.
 */
package io.privkey.keep.uniffi;

import org.json.JSONException;

import java.util.List;

import unnamed.UInt;

public interface SigningAuditStorage {
   /**
    * storeEntry is the only method declaring checked exceptions,
    * KeepMobileException.StorageException and JSONException.
    */
   void storeEntry(String entry) throws KeepMobileException.StorageException, JSONException;

   String loadLastEntry();

   int entryCount_pVg5ArA();

   List<String> loadEntriesPage_t3GQkyU(int offset, int limit, String filter);

   List<String> distinctCallers();

   void clearEntries(String filter);

   List<String> loadEntries_ExVfyTY(UInt limit);

   SigningAuditStorage.Companion COMPANION = SigningAuditStorage.Companion.$$INSTANCE;

   public static final class Companion {
      static final SigningAuditStorage.Companion $$INSTANCE;

      static {
         SigningAuditStorage.Companion instance = new SigningAuditStorage.Companion();
         $$INSTANCE = instance;
      }

      private Companion() {
      }
   }
}
