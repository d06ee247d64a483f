/*
 * Layout modifier node whose provide always returns NodeKind.DEFAULT; window starts null.
 */
package unnamed;

public final class ValueNode2 extends LayoutModifierNode implements ValueProvider {

    public WindowHolder window = null;

    public ValueNode2() {
    }

    @Override
    public final Object provide() {
        return NodeKind.DEFAULT;
    }
}
