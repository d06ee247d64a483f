/*
 * Declares the callbacks reported during a descriptor session, most of them keyed by a session id
 * string. They cover the proposal, requests for and reports of contributions, completion with
 * external and internal descriptors, failure, and xpubs announced for a share index.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface DescriptorCallbacks {
   // Qualified so that it resolves to the nested class's singleton
   Companion Companion = DescriptorCallbacks.Companion.$$INSTANCE;

   void onProposed(String sessionId);

   void onContributionNeeded(DescriptorProposal proposal);

   void onContributed_i8woANY(String sessionId, short shareIndex);

   void onComplete(String sessionId, String externalDescriptor, String internalDescriptor);

   void onFailed(String sessionId, String error);

   void onXpubAnnounced_vckuEUM(short shareIndex, List<AnnouncedXpubInfo> xpubs);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
