/*
 * transform ignores both arguments and always returns this node.
 */
package unnamed;

public final class TouchableNode extends ModifierNode implements MapperFunction {
    public TouchContext touchHandler;

    @Override 
    public final Object transform(DensityConverter densityConverter, Object obj) {
        return this;
    }
}
