/*
 * Builds four int tables at class initialization, one each for ConnectionState, RelayHealthStatus,
 * PeerStatus and BunkerStatus. Each table is indexed by a constant's ordinal and gives a case
 * number starting at 1. A slot left at 0 means that constant has no mapping.
 */
package unnamed;

import io.privkey.keep.uniffi.BunkerStatus;
import io.privkey.keep.uniffi.PeerStatus;
import io.privkey.keep.uniffi.RelayHealthStatus;

public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ConnectionState;
    public static final int[] $SwitchMap$io$privkey$keep$uniffi$RelayHealthStatus;
    public static final int[] $SwitchMap$io$privkey$keep$uniffi$PeerStatus;
    public static final int[] $SwitchMap$io$privkey$keep$uniffi$BunkerStatus;

    static {
        // Each table is sized by values().length, so every ordinal is a valid index and unassigned
        // slots stay 0.
        int[] connectionMap = new int[ConnectionState.values().length];
        // the ordinals of ConnectionState are written as constants here
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            // Because these indices are fixed at 1, 0 and 2, reordering the ConnectionState
            // constants changes which constant gets which case number.
            connectionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            connectionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            connectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConnectionState = connectionMap;
        int[] relayMap = new int[RelayHealthStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError and leaves only its own slot 0; for example,
            // RelayHealthStatus.OFFLINE maps to 3.
            relayMap[RelayHealthStatus.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            relayMap[RelayHealthStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            relayMap[RelayHealthStatus.OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privkey$keep$uniffi$RelayHealthStatus = relayMap;
        int[] peerMap = new int[PeerStatus.values().length];
        try {
            peerMap[PeerStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            peerMap[PeerStatus.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            peerMap[PeerStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privkey$keep$uniffi$PeerStatus = peerMap;
        // BunkerStatus gets four cases: RUNNING 1, STARTING 2, ERROR 3 and STOPPED 4.
        int[] bunkerMap = new int[BunkerStatus.values().length];
        try {
            bunkerMap[BunkerStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bunkerMap[BunkerStatus.STARTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bunkerMap[BunkerStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bunkerMap[BunkerStatus.STOPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privkey$keep$uniffi$BunkerStatus = bunkerMap;
    }
}
