/*
 * A byte-selected action on the AppService held in cosignApprovalGate. Selector 0 dispatches the
 * service's effect together with its pending value. Any other selector shuts down the service's
 * next service, if one is linked. Both paths return Unit.
 */
package unnamed;

public final class vr2 implements ValueSupplier {
    public final byte appCipher;
    public AppService cosignApprovalGate;

    public vr2(byte b) {
        this.appCipher = b;
    }

    @Override
    public final Object invoke() {
        int i = this.appCipher;
        Unit unit = Unit.INSTANCE;
        AppService appService = this.cosignApprovalGate;
        switch (i) {
            case 0:
                Effect effect = appService.effect;
                appService.dispatch(effect, appService.pending);
                return unit;
            default:
                AppService appService2 = appService.next;
                if (appService2 != null) {
                    appService2.shutdown();
                }
                return unit;
        }
    }
}
