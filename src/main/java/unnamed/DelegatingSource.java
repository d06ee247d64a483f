/*
 * A ContextKey that holds another ContextKey and a bj1 value, with no methods of its own.
 */
package unnamed;

public final class DelegatingSource implements ContextKey {
  public ContextKey delegate;
  public bj1 dispatcher;
}
