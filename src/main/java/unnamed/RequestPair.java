/*
 * Pairs two callback lists; variant 13 of DispatchLambda appends callbacks to second.
 */
package unnamed;

public final class RequestPair {
    public CallbackList first;
    public CallbackList second;
}
