/*
 * Plain holder of a value read through getValue, plus a dirty flag that callers read and write
 * directly.
 */
package unnamed;

public final class MutableStateHolder implements LiveHolder
{
    public boolean dirty;
    public Object value;
    
    @Override
    public final Object getValue() {
        return this.value;
    }
}
