/*
 * Empty abstract base that implements SignalSource, giving subclasses that type with no shared
 * state or behavior.
 */
package unnamed;

public abstract class BaseSignal implements SignalSource {
}
