/*
 * Final subclass that passes a hash node and its entry array straight to the iterator base.
 */
package unnamed;

public final class ArrayBackedNode
    extends EntryIteratorBase {
  public ArrayBackedNode(HashNode node, TrieEntry[] entries) {
    super(node, entries);
  }
}
