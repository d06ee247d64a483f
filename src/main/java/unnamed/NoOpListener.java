package unnamed;

/**
 * An EventCallback whose onEvent ignores every event; neither field is read here.
 */
public final class NoOpListener implements EventCallback {
    public ListenerConfig config;
    public ValueProvider2 scheduler;

    @Override
    public final void onEvent(int event) {

    }
}
