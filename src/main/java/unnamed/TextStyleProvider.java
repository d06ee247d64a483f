/*
 * Interface that adds nothing to DensityConverter except a distinct type.
 */
package unnamed;

public interface TextStyleProvider extends DensityConverter {
}
