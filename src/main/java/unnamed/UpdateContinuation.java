/*
 * Continuation for ExportRepository.handleRequest. On resume it stores the result, sets the sign
 * bit of flags, and calls handleRequest again with 0L, three nulls and this continuation.
 */
package unnamed;

import io.privkey.keep.uniffi.Nip55RequestType;

public final class UpdateContinuation
    extends BaseContinuation {
  public final ExportRepository owner;
  public long resultLong;
  public SignerKey holder;
  public String requestId;
  public Nip55RequestType requestType;
  public Object pendingValue;
  public int flags;

  public UpdateContinuation(ExportRepository owner, BaseContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingValue = result;
    this.flags |= Integer.MIN_VALUE;
    return this.owner.handleRequest(0L, null, null, null, this);
  }
}
