/*
 * Mutable holder of public service references and a listener list. It has no logic, so whoever
 * fills it controls initialisation and access.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceHolder {
    public SettingsStore settingsStore;
    public ContextScope contextScope;
    public CopyOnWriteArrayList listeners;
    public TaskHandler taskHandler;
    public Scheduler scheduler;
    public AtomicReferenceHolder referenceHolder;
    public ou3 job;
}
