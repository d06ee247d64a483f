/*
 * Resume point for a suspended onPostFling call on the owning node.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public long hashA;
    public long hashB;
    public Object result;
    public int suspendFlags;
    public final NestedScrollDelegateNode owner;

    public ContinuationState(NestedScrollDelegateNode nestedScrollDelegateNode, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = nestedScrollDelegateNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Before re-entering onPostFling, the result is stored and the top bit of suspendFlags is
        // set. The call passes zero for both long arguments and this object as its continuation.
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
