/*
 * Combines ShareLookup with AutoCloseable and redeclares close without any checked exception.
 */
package unnamed;

public interface ResourceHandle extends ShareLookup, AutoCloseable {
  @Override
  void close();
}
