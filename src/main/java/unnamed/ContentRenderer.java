/*
 * Renders composable content tied to a state object, and can reset that state.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public interface ContentRenderer {
    void render(Object contentState, ComposableLambdaImpl content, ComposeScope scope, int position);

    void reset(Object contentState);
}
