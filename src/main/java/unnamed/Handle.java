/*
 * Holds one mutable DelegatingHolder reference in mode and nothing else.
 */
package unnamed;

public final class Handle {
  public DelegatingHolder mode;
}
