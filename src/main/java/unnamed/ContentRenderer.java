package unnamed;

public interface ContentRenderer {
    void render(Object contentState, ComposableFunction content, ComposeScope scope, int position);

    /**
     * Takes the same contentState object that was passed to render.
     */
    void reset(Object contentState);
}
