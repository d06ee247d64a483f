/*
 * Describes a modifier element that creates and updates an AspectRatioNode using a stored
 * orientation key and a fixed fraction of 1.0F. Equality and hashing depend only on the key, so
 * two elements with the same orientation count as equal, and the existing node is updated instead
 * of recreated.
 */
package unnamed;

final class ValueHolderElement
  extends ModifierNodeElement
{
  public final Orientation key;
  
  public ValueHolderElement(Orientation orientation)
  {
    this.key = orientation;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other instanceof ValueHolderElement)
    {
      Orientation otherKey = ((ValueHolderElement)other).key;
      // Keys are compared by reference, so only the same Orientation instance matches.
      if (this.key == otherKey) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final ElementNode create()
  {
    AspectRatioNode node = new AspectRatioNode();
    node.orientation = this.key;
    // The fraction is always 1.0F, which is why equals and hashCode ignore it.
    node.fraction = 1.0F;
    return node;
  }
  
  // 1065353216 is the bit pattern of the fixed fraction 1.0F.
  @Override
  public final int hashCode()
  {
    return this.key.hashCode() * 31 + 1065353216;
  }
  
  @Override
  public final void update(ElementNode node)
  {
    AspectRatioNode aspectNode = (AspectRatioNode)node;
    // update overwrites both node fields, so a reused node takes the new orientation and the
    // fraction is reset to 1.0F.
    aspectNode.orientation = this.key;
    aspectNode.fraction = 1.0F;
  }
}
