/*
 * A callback on a component node whose opcode picks the action. Opcode 0 looks up the indication
 * provider in the node's locals, stores it as the node's indication factory and refreshes the node
 * when the factory changed; it returns Unit. Any other opcode resets the node's indication and
 * returns Boolean.TRUE.
 */
package unnamed;

public final class ClickableSetIndication implements CipherProvider2 {
    public final byte opcode;
    public BaseComponent2 node;

    public ClickableSetIndication(byte b) {
        this.opcode = b;
    }

    @Override // unnamed.CipherProvider2
    public final Object invoke() {
        byte b = this.opcode;
        BaseComponent2 baseComponent2 = this.node;
        switch (b) {
            case 0:
                // The provider comes from the locals lookup against LocalsSource.indication; a
                // null result is passed to requireArgument together with the explanatory message.
                ResultConverter resultConverter = (ResultConverter) Coroutines.findProvider(baseComponent2, LocalsSource.indication);
                if (resultConverter == null) {
                    Checks4.requireArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + resultConverter);
                }
                // The previous factory is kept so a change can be detected after the new one is
                // stored.
                ResultConverter resultConverter2 = baseComponent2.indicationFactory;
                baseComponent2.indicationFactory = resultConverter;
                // Follow-up work happens only when a previous factory existed and differs from the
                // new one; a first assignment over null just stores it.
                if (resultConverter2 != null && !EqualityUtils.equalsNullSafe(resultConverter, resultConverter2)) {
                    ProcessingBase pending = baseComponent2.pending;
                    // Without pending work, the refresh runs only when the node is not attached.
                    // Existing pending work is always disposed and cleared before the refresh,
                    // whether or not the node is attached.
                    if (pending == null) {
                        if (!baseComponent2.isAttached) {
                            baseComponent2.pending = null;
                            baseComponent2.refreshIndication();
                        }
                    } else {
                        baseComponent2.disposePending(pending);
                        baseComponent2.pending = null;
                        baseComponent2.refreshIndication();
                    }
                }
                return Unit.INSTANCE;
            default:
                baseComponent2.resetIndication();
                return Boolean.TRUE;
        }
    }
}
