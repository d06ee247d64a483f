/*
 * Applies layout weight and fill. transform reuses an incoming LayoutWeightData, or creates a new
 * one when the incoming object is null or of another type, and then overwrites both of its fields
 * with this modifier's values.
 */
package unnamed;

public final class ModifierValue
    extends ModifierNode implements MapperFunction {
  public float weight;
  public boolean fill;

  @Override
  public final Object transform(DensityScope density, Object other) {
    LayoutWeightData data;
    if (other instanceof LayoutWeightData) {
      data = (LayoutWeightData) other;
    } else {
      data = null;
    }
    if (data == null) {
      data = new LayoutWeightData();
    }
    data.weight = this.weight;
    data.fill = this.fill;
    return data;
  }
}
