/*
 * One caller package's row of per-app NIP-55 settings, fixed once constructed.
 */
package unnamed;

/**
 * Room entity: the nip55_app_settings row of one caller package.
 */
public final class Nip55AppSettings {
    public final String callerPackage;
    /**
     * The boxed Long and Integer fields may be null; the primitive timestamps always hold a value.
     */
    public final Long expiresAt;
    public final Integer signPolicyOverride;
    public final long createdAt;
    public final long createdAtElapsed;
    public final Long durationMs;

    public Nip55AppSettings(String callerPackage, Long expiresAt, Integer signPolicyOverride, long createdAt,
            long createdAtElapsed, Long durationMs) {
        this.callerPackage = callerPackage;
        this.expiresAt = expiresAt;
        this.signPolicyOverride = signPolicyOverride;
        this.createdAt = createdAt;
        this.createdAtElapsed = createdAtElapsed;
        this.durationMs = durationMs;
    }
}
