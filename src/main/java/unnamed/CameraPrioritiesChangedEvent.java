/*
 * A singleton camera event for a change in priorities; use INSTANCE, and toString gives a fixed
 * name.
 */
package unnamed;

public final class CameraPrioritiesChangedEvent extends CameraEvent {
    public static final CameraPrioritiesChangedEvent INSTANCE = new CameraPrioritiesChangedEvent();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
