/*
 * Continuation that resumes SuspendRunner.execute from its suspended state, storing the resumed
 * result and setting the top bit of label before calling back into execute with a null first
 * argument.
 */
package unnamed;

public final class SuspendingContinuation3
  extends ContinuationBase
{
  public Object result;
  public int label;
  public final SuspendRunner owner;
  
  public SuspendingContinuation3(SuspendRunner owner, ContinuationBase completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= 0x80000000;
    return this.owner.execute(null, this);
  }
}
