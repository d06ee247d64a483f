/*
 * Interface for reporting whether a session is ready and exposing its current settings state.
 */
package unnamed;

public interface SessionHolder2 {
    boolean isReady();

    SettingsState getSettingsState();
}
