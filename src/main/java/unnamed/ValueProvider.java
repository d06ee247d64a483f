/*
 * Extends ProcessingBase with a single provide method that returns an Object.
 */
package unnamed;

public interface ValueProvider extends ProcessingBase {
   Object provide();
}
