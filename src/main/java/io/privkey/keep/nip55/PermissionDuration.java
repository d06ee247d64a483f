package io.privkey.keep.nip55;

/**
 * How long a NIP-55 decision is remembered, in the order of the core's Nip55PermissionDuration.
 * durationMillis is null for FOREVER; JUST_THIS_TIME is never stored.
 */
public enum PermissionDuration {
    JUST_THIS_TIME(0L),
    ONE_MINUTE(60000L),
    FIVE_MINUTES(300000L),
    TEN_MINUTES(600000L),
    ONE_HOUR(3600000L),
    ONE_DAY(86400000L),
    FOREVER(null);

    public final Long durationMillis;

    PermissionDuration(Long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
