/*
 * StateHolder implementation that holds one mutable ScreenState reference.
 */
package unnamed;

public final class ScreenStateHolder implements StateHolder {
    public ScreenState state;
}
