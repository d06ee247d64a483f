/*
 * Keeps the resume state for a suspended ExportRepository.export call. invokeSuspend stores the
 * result, sets the label's top bit and calls export again with null arguments and itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ExportRepository repository;

    public FlowContinuation(ExportRepository exportRepository, ContinuationBase completion) {
        super(completion);
        this.repository = exportRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.export(null, null, null, null, this);
    }
}
