/*
 * A session contract in which most hooks default to no-ops. By default getController returns
 * getPipeline, the session is idle when the controller's mode is 0, it is never busy, and it is
 * always supported. Implementers must supply the snapshot, settings, item add and remove, pipeline
 * and config.
 */
package unnamed;

import java.util.ArrayList;

public interface ControlledSession extends ControllerSource, SessionCallback {
    @Override
    default SessionController getController() {
        return getPipeline();
    }

    default void setEnabled(boolean enabled) {}

    default boolean isBusy() {
        return false;
    }

    default boolean isIdle() {
        return getController().getMode() == 0;
    }

    default void onStateChanged(SessionState state) {}

    default void onReset() {}

    default boolean isSupported() {
        return true;
    }

    default void setLocked(boolean locked) {}

    default SessionStyle getDefaultStyle() {
        return SharedState.sharedState;
    }

    SessionSnapshot getSnapshot();

    SessionSettings getSettings();

    void setItems(ArrayList items);

    void removeItems(ArrayList items);

    ScopeProvider getPipeline();

    SessionConfig getConfig();
}
