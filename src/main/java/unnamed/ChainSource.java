/*
 * A Source that can hand over another Source through take().
 */
package unnamed;

public interface ChainSource
extends Source {
    public Source take();
}
