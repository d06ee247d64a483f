/*
 * Decides whether a cached node can be kept for a new value request or must be replaced, and
 * builds the replacement. Three node kinds are handled: DynamicValueHolder for overridable values,
 * ValueNode for fixed values and KeyNode for values computed by a callback.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class NodeCache {

    public FlowValueReader valueReader;

    /**
     * The supplier is wrapped in a PresetTag inside a FlowValueReader, and the fence orders those
     * writes before the reader is published in the field.
     */
    public NodeCache(ValueSupplier create) {
        FlowValueReader valueReader = new FlowValueReader();
        valueReader.flow = new PresetTag(create);
        VarHandle.storeStoreFence();
        this.valueReader = valueReader;
    }

    public ProvidedValue createRequest(Object input) {
        return new ProvidedValue(this, input, input == null, null, null, false);
    }

    public Node getBacking() {
        return valueReader;
    }

    public final ProvidedValue createKeyRequest(Callback2 create) {
        return new ProvidedValue(this, null, false, null, create, false);
    }

    public final Node resolveNode(ProvidedValue request, Node existingNode) {
        Node returnNode = null;

        // A DynamicValueHolder is kept only for overridable requests, and its state is updated in
        // place with the new value.
        if (existingNode instanceof DynamicValueHolder) {
            if (request.canOverride) {
                DynamicValueHolder node = (DynamicValueHolder) existingNode;
                returnNode = node;
                node.state.setValue(request.getValue());
            }
        } else if (existingNode instanceof ValueNode) {
            // A ValueNode is kept only for a non-overridable request that carries a value,
            // including an explicit null, equal to the node's value. For example, a node holding
            // "a" survives a request for "a" but not one for "b".
            if ((request.hasNullValue || request.value != null) && !request.canOverride) {
                Object requestValue = request.getValue();
                ValueNode node = (ValueNode) existingNode;
                returnNode = node;
                if (!KeepUiKt.equalsNullSafe(requestValue, node.value)) {
                    returnNode = null;
                }
            } else {
                returnNode = null;
            }
        } else if (existingNode instanceof KeyNode) {
            Callback2 requestCallback = request.compute;
            KeyNode node = (KeyNode) existingNode;
            returnNode = node;
            // Callbacks are compared by reference, so an equivalent but distinct callback instance
            // forces a new KeyNode.
            if (requestCallback != node.callback) {
                returnNode = null;
            }
        }

        if (returnNode == null) {
            if (request.canOverride) {
                Object requestValue = request.value;

                EqualityPolicy requestProvider = request.provider;
                EqualityPolicy equalityPolicy;

                if (requestProvider == null) {
                    // When the request has no provider, the default policy decides equality for
                    // the new state.
                    equalityPolicy = Defaults2.defaultPolicy;
                } else {
                    equalityPolicy = requestProvider;
                }

                CacheState cacheState = new CacheState(requestValue, equalityPolicy);
                DynamicValueHolder n = new DynamicValueHolder();
                n.state = cacheState;
                VarHandle.storeStoreFence();
                returnNode = n;
            } else {
                Callback2 requestCallback = request.compute;
                returnNode = requestCallback != null ? new KeyNode(requestCallback) : new ValueNode(request.getValue());
            }
        }

        return returnNode;
    }
}
