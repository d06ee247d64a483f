/*
 * Modifier element keyed on the identity of its callback. g creates a CallbackNode that holds the
 * callback, and h puts the current callback into an existing node and refreshes it.
 */
package unnamed;

final class SignerNodeElement extends bj2 {
    public ResultCallback callback;

    @Override
    public boolean equals(final Object object) {
        return this == object || object instanceof SignerNodeElement
                && callback == ((SignerNodeElement) object).callback;
    }

    @Override
    public vi2 g() {
        return new CallbackNode(new NodeConfig(), callback);
    }

    @Override
    public void h(final vi2 modifier) {
        CallbackNode modifierNode = (CallbackNode) modifier;
        modifierNode.callback = callback;
        modifierNode.refresh();
    }

    @Override
    public int hashCode() {
        // callback must be set; a null callback makes this throw NullPointerException. Equal
        // elements share the same callback, so their hashes match.
        return callback.hashCode();
    }

    public SignerNodeElement() {}
}
