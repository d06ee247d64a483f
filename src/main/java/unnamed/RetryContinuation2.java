/*
 * Continuation for RetryOwner.retry. On resume it stores the result, sets the sign bit of flags,
 * and calls retry again with null and this continuation.
 */
package unnamed;

public final class RetryContinuation2
    extends BaseContinuation {
  public final RetryOwner owner;
  public TimestampValue source;
  public OutputSink sink;
  public Object value;
  public int flags;

  public RetryContinuation2(RetryOwner owner, BaseContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    this.flags |= Integer.MIN_VALUE;
    return this.owner.retry(null, this);
  }
}
