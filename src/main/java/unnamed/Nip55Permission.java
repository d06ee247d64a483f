/*
 * Immutable value record of one NIP-55 permission: the calling package, request type, event kind,
 * relay and decision text, plus an optional expiry and duration. The constructor refuses null for
 * the four string fields. parseDecision turns the free-form decision text into a
 * PermissionDecision. equals, hashCode and toString take every one of the ten fields into account.
 */
package unnamed;

import java.util.Locale;

public final class Nip55Permission {
    public final long id;
    public final String callerPackage;
    public final String requestType;
    public final int eventKind;
    public final String relay;
    public final String decision;
    public final Long expiresAt;
    public final long createdAt;
    public final long createdAtElapsed;
    public final Long durationMs;

    public Nip55Permission(long id, String callerPackage, String requestType, int eventKind,
            String relay, String decision, Long expiresAt, long createdAt,
            long createdAtElapsed, Long durationMs) {
        // getClass on a null reference throws NullPointerException, so a null string argument
        // fails here before any field is set. expiresAt and durationMs are not checked and may be
        // null.
        callerPackage.getClass();
        requestType.getClass();
        relay.getClass();
        decision.getClass();
        this.id = id;
        this.callerPackage = callerPackage;
        this.requestType = requestType;
        this.eventKind = eventKind;
        this.relay = relay;
        this.decision = decision;
        this.expiresAt = expiresAt;
        this.createdAt = createdAt;
        this.createdAtElapsed = createdAtElapsed;
        this.durationMs = durationMs;
    }

    public final PermissionDecision parseDecision() {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "Allow" and
        // "ALLOW" both match "allow".
        String normalized = decision.toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "allow":
                return PermissionDecision.ALLOW;
            case "deny":
                return PermissionDecision.DENY;
            case "ask":
                return PermissionDecision.ASK;
            // Any unrecognised text, including an empty string, is treated as DENY rather than
            // failing.
            default:
                return PermissionDecision.DENY;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Nip55Permission)) return false;
        Nip55Permission that = (Nip55Permission) other;
        if (this.id != that.id) return false;
        if (!KeepUiKt.equalsNullSafe(this.callerPackage, that.callerPackage)) return false;
        if (!KeepUiKt.equalsNullSafe(this.requestType, that.requestType)) return false;
        if (this.eventKind != that.eventKind) return false;
        if (!KeepUiKt.equalsNullSafe(this.relay, that.relay)) return false;
        if (!KeepUiKt.equalsNullSafe(this.decision, that.decision)) return false;
        if (!KeepUiKt.equalsNullSafe(this.expiresAt, that.expiresAt)) return false;
        if (this.createdAt != that.createdAt) return false;
        if (this.createdAtElapsed != that.createdAtElapsed) return false;
        if (!KeepUiKt.equalsNullSafe(this.durationMs, that.durationMs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's hash, and each later field is folded into the running
        // result with multiplier 31, in the same field order that equals uses.
        int result = Long.hashCode(this.id);
        result = Bits.hashString(result * 31, 31, this.callerPackage);
        result = Bits.hashString(result, 31, this.requestType);
        result = Bits.hashInt(this.eventKind, result, 31);
        result = Bits.hashString(result, 31, this.relay);
        result = Bits.hashString(result, 31, this.decision);
        Long longVal = this.expiresAt;
        // A null expiresAt contributes 0, and the sum is multiplied by 31 before createdAt is
        // mixed in.
        result = (result + (longVal == null ? 0 : longVal.hashCode())) * 31;
        result = HashUtils.hashLong(this.createdAt, result, 31);
        result = HashUtils.hashLong(this.createdAtElapsed, result, 31);
        Long longVal2 = this.durationMs;
        // The last field is added with no trailing multiply, so a null durationMs leaves the
        // result unchanged.
        result += longVal2 != null ? longVal2.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Nip55Permission(id=");
        sb.append(this.id).append(", callerPackage=").append(this.callerPackage).append(", requestType=").append(this.requestType);
        sb.append(", eventKind=").append(this.eventKind).append(", relay=").append(this.relay).append(", decision=").append(this.decision);
        sb.append(", expiresAt=").append(this.expiresAt).append(", createdAt=").append(this.createdAt);
        sb.append(", createdAtElapsed=").append(this.createdAtElapsed).append(", durationMs=").append(this.durationMs).append(")");
        return sb.toString();
    }
}
