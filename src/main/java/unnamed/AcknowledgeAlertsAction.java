package unnamed;

public final class AcknowledgeAlertsAction implements ValueSupplier {
    public long alertTimestamp;
    public ApprovalService owner;

    /**
     * Acknowledges alerts for the stored timestamp, then refreshes the service state. owner must
     * be set before invoke.
     */
    @Override
    public final Object invoke() {
        ApprovalService approvalService = this.owner;
        long j = this.alertTimestamp;
        approvalService.approverHandler.acknowledgeAlerts_VKZWuLQ(j);
        approvalService.refreshState();
        return Unit.INSTANCE;
    }
}
