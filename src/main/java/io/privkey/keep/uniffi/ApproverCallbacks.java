package io.privkey.keep.uniffi;

/**
 * Receives the approver's events.
 */
public interface ApproverCallbacks {
    void onEvent(ApproverEvent event);
}
