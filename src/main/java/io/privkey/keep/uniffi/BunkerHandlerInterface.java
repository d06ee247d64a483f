/*
 * Declares the bunker control operations that BunkerHandler implements by forwarding each one to a
 * native function. These cover starting and stopping the bunker, revoking clients, rotating
 * credentials, reading status and URL, and handling nostrconnect URIs.
 */
package io.privkey.keep.uniffi;

import java.util.List;

public interface BunkerHandlerInterface {
   // Qualified so that it resolves to the nested class's singleton
   Companion Companion = BunkerHandlerInterface.Companion.$$INSTANCE;

   void startBunker(List<String> relays, BunkerCallbacks callbacks);

   void startBunkerWithProxy_ztrl6p0(List<String> relays, BunkerCallbacks callbacks, String proxyHost, short proxyPort);

   void stopBunker();

   void revokeClient(String clientPubkey);

   void revokeAllClients();

   void rotateBunkerCredentials();

   /**
    * BunkerHandler can return null here, both from an optional native value and when the wrapper
    * is already destroyed.
    */
   String getBunkerUrl();

   BunkerStatus getBunkerStatus();

   NostrConnectInfo parseNostrconnect(String nostrconnectUri);

   void acceptNostrconnect(String nostrconnectUri, String secret);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
