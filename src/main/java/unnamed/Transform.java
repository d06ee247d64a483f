/*
 * Single-method interface that maps any object to a b82 through apply.
 */
package unnamed;

public interface Transform {
  b82 apply(Object p1);
}
