/*
 * Holds seven public references with no logic; callers read and assign them directly.
 */
package unnamed;

public final class SessionHolder {
    public p42 account;
    public my2 cache;
    public yx1 keys;
    public pr pending;
    public qs0 scope;
    public v73 relay;
    public yy alignment;
}
