/*
 * Immutable audit record. It names the caller package, request type, optional event kind, the
 * decision and whether it was automatic. It also holds a timestamp, an id, a previous hash, an
 * entry hash and an optional request id. Equality, hashing and the string form all cover the same
 * ten fields.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Nip55AuditLog {
    public final long auditId;
    public final String callerPackage;
    public final String decision;
    public final String entryHash;
    public final Integer eventKind;
    public final String previousHash;
    public final String requestId;
    public final String requestType;
    public final long timestamp;
    public final boolean wasAutomatic;

    /**
     * callerPackage, requestType, decision and entryHash are required and fail at once on null;
     * eventKind, previousHash and requestId may be null.
     */
    public Nip55AuditLog(long auditId, long timestamp, String callerPackage, String requestType, Integer eventKind, String decision, boolean wasAutomatic, String previousHash, String entryHash, String requestId) {
        Objects.requireNonNull(callerPackage);
        Objects.requireNonNull(requestType);
        Objects.requireNonNull(decision);
        Objects.requireNonNull(entryHash);
        this.auditId = auditId;
        this.timestamp = timestamp;
        this.callerPackage = callerPackage;
        this.requestType = requestType;
        this.eventKind = eventKind;
        this.decision = decision;
        this.wasAutomatic = wasAutomatic;
        this.previousHash = previousHash;
        this.entryHash = entryHash;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Nip55AuditLog)) {
            return false;
        }
        Nip55AuditLog nip55AuditLog = (Nip55AuditLog) obj;
        if (this.auditId != nip55AuditLog.auditId) {
            return false;
        }
        if (this.timestamp != nip55AuditLog.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callerPackage, nip55AuditLog.callerPackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestType, nip55AuditLog.requestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventKind, nip55AuditLog.eventKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decision, nip55AuditLog.decision)) {
            return false;
        }
        if (this.wasAutomatic != nip55AuditLog.wasAutomatic) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousHash, nip55AuditLog.previousHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryHash, nip55AuditLog.entryHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, nip55AuditLog.requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.auditId) * 31;
        int m = Bits.hashString(Bits.hashString(HashUtils.hashLong(this.timestamp, i, 31), 31, this.callerPackage), 31, this.requestType);
        Integer num = this.eventKind;
        int m2 = Bits.hashBoolean(Bits.hashString((m + (num == null ? 0 : num.hashCode())) * 31, 31, this.decision), 31, this.wasAutomatic);
        String previous = this.previousHash;
        int m3 = Bits.hashString((m2 + (previous == null ? 0 : previous.hashCode())) * 31, 31, this.entryHash);
        String str = this.requestId;
        return m3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Nip55AuditLog(id=");
        sb.append(this.auditId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", callerPackage=");
        sb.append(this.callerPackage);
        sb.append(", requestType=");
        sb.append(this.requestType);
        sb.append(", eventKind=");
        sb.append(this.eventKind);
        sb.append(", decision=");
        sb.append(this.decision);
        sb.append(", wasAutomatic=");
        sb.append(this.wasAutomatic);
        TextOps.appendAll(sb, ", previousHash=", this.previousHash, ", entryHash=", this.entryHash);
        return sb.append(", requestId=").append(this.requestId).append(")").toString();
    }

    // bit 0x200 of defaults leaves requestId unset; the id is always 0
    public Nip55AuditLog(long timestamp, String callerPackage, String requestType, Integer eventKind, String decision, boolean wasAutomatic, String previousHash, String entryHash, String requestId,
            int defaults) {
        // Only bit 0x200 of defaults is tested; for example, defaults 0x201 still drops requestId,
        // while defaults 0x001 keeps it.
        this(0L, timestamp, callerPackage, requestType, eventKind, decision, wasAutomatic, previousHash, entryHash, (defaults & 0x200) != 0 ? null : requestId);
    }
}
