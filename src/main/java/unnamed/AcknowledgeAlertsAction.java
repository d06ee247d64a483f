package unnamed;

import kotlin.Unit;

public final class AcknowledgeAlertsAction implements ValueSupplier {
    public long alertTimestamp;
    public ApprovalService owner;

    /**
     * Acknowledges alerts for the stored timestamp, then refreshes the service state. owner must
     * be set before get.
     */
    @Override
    public final Object get() {
        ApprovalService approvalService = this.owner;
        long j = this.alertTimestamp;
        approvalService.approverHandler.acknowledgeAlerts_VKZWuLQ(j);
        approvalService.refreshState();
        return Unit.INSTANCE;
    }
}
