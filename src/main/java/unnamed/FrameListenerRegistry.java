package unnamed;

/**
 * A ProcessingBase that also accepts a single RegistryListener through setListener.
 */
public interface FrameListenerRegistry extends ProcessingBase {

    void setListener(RegistryListener listener);
}
