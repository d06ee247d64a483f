/*
 * A plain holder for a content layer, its primary bounds, start, end and fallback boxes, and four
 * specs.
 */
package unnamed;

public final class vu0 {
    public ContentLayer layerType;
    public LayerBounds primaryBounds;
    public BoundsBox startBounds;
    public BoundsBox endBounds;
    public BoundsBox fallbackBounds;
    public SpecRef startSpec;
    public SpecRef endSpec;
    public SpecRef leftSpec;
    public SpecRef rightSpec;
}
