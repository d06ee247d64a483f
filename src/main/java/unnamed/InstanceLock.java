package unnamed;

/**
 * Monitor that guards the creation of the shared Nip55Database instance.
 */
public final class InstanceLock {
}
