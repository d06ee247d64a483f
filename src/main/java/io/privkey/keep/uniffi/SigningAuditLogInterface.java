/*
 * Declares the audit log operations that SigningAuditLog forwards to native code: paged and
 * filtered reads, JSON export, counts, caller listing, clearing and event logging.
 */
package io.privkey.keep.uniffi;

import java.util.List;

import unnamed.UInt;

public interface SigningAuditLogInterface {
   List<SigningAuditEntry> getEntries_t3GQkyU(int offset, int limit, String filter);

   String exportJson();

   int getEntryCount_pVg5ArA();

   List<String> getDistinctCallers();

   void clearEntries(String filter);

   void logEvent_hmdoAho(SigningRequestType requestType, SigningDecision decision, boolean success, String caller,
         String callerName, UInt amount, String details);

   /**
    * COMPANION is one shared, memberless instance created once in the static initializer.
    */
   SigningAuditLogInterface.Companion COMPANION = SigningAuditLogInterface.Companion.$$INSTANCE;

   public static final class Companion {
      static final SigningAuditLogInterface.Companion $$INSTANCE;

      static {
         SigningAuditLogInterface.Companion instance = new SigningAuditLogInterface.Companion();
         $$INSTANCE = instance;
      }

      private Companion() {
      }
   }
}
