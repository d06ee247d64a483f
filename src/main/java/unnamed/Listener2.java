package unnamed;

/**
 * Callback contract: a close call, plus events that carry an output config.
 */
public interface Listener2 {
    void close();

    void onEvent(OutputConfig config);

    void onEventAt(int id, OutputConfig config, SurfaceSink surfaceCallback);
}
