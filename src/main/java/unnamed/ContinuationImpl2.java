package unnamed;

/**
 * Holds the suspended state of ExportRepository.perform. Resuming stores the result and calls
 * perform again with this object.
 */
public final class ContinuationImpl2 extends ContinuationBase {
    public Object result;
    public int label;
    public final ExportRepository owner;

    public ContinuationImpl2(ExportRepository exportDao, ContinuationBase continuation) {
        super(continuation);
        owner = exportDao;
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed for the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, this);
    }
}
