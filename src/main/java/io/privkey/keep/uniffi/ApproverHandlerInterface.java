/*
 * Declares the approver operations as plain calls: status and waiting-request queries, pairing
 * split across beginPairing and finishPairing, digest builders for decisions and unfreezes, the
 * send methods that carry the signed bytes, and start, stop, shutdown and forget for the
 * lifecycle.
 */
package io.privkey.keep.uniffi;

import java.util.List;

/**
 * The operations of the native approver handler, as ApproverHandler exposes them.
 */
public interface ApproverHandlerInterface {
    ApproverStatus status();
    List<ApprovalRequest> waitingRequests();
    PairingStart beginPairing(String approverName, byte[] challenge, String nodeId);
    byte[] decisionDigest(String requestId, boolean approved);
    byte[] pairingAttestationChallenge(String pairingId);
    byte[] unfreezeDigest(String requestId);
    void acknowledgeAlerts_VKZWuLQ(long upToId);
    void finishPairing(byte[] msgB, List<byte[]> keys0, ApproverCallbacks callbacks);
    void forget();
    void freeze(String reason);
    void sendDecision(String requestId, boolean approved, byte[] signedDecisionCborJws);
    void sendUnfreeze(String kpShareHex, byte[] signedKeeperPlistCborJws);
    void shutdown();
    void start(ApproverCallbacks callbacks);
    void stop();
}
