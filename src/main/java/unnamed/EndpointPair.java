/*
 * Mutable pair of endpoints: a primary and a secondary.
 */
package unnamed;

public final class EndpointPair {
    public Endpoint primary;
    public Endpoint secondary;
}
