/*
 * Declares a single transform from an input to a result, given a DensityConverter.
 */
package unnamed;

public interface MapperFunction extends ProcessingBase {
   Object transform(DensityConverter converter, Object input);
}
