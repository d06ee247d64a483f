/*
 * Modifier node that carries a name. Its transform returns the node itself and ignores both the
 * density and the parent data.
 */
package unnamed;

public final class NamedNode extends ModifierNode implements MapperFunction {
    public String name;

    @Override
    public final Object transform(DensityConverter density, Object parentData) {
        return this;
    }
}
