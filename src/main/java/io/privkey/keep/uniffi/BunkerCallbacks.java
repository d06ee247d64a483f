package io.privkey.keep.uniffi;

/**
 * Receives the bunker's log events, approval requests and client connections.
 */
public interface BunkerCallbacks {
    void onLog(BunkerLogEvent event);

    // Blocks until the user decides, so a waiting thread may be interrupted.
    BunkerApprovalResult requestApproval(BunkerApprovalRequest request) throws InterruptedException;

    void onConnect(String appNpub, String appName, ConnectAuthorization authorization);
}
