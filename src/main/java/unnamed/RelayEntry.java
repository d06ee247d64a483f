package unnamed;

/** One relay's health report as the panel shows it; rttMs is null when none was measured. */
public final class RelayEntry {
    public String url;
    public RelayConnectionState state;
    public long lastConnectedMs;
    public Long rttMs;
}
