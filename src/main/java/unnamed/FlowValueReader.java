package unnamed;

public final class FlowValueReader implements Node {
    public StorageBackend flow;

    @Override
    public final Object read(LocalValueMap values) {
        return this.flow.getValue();
    }
}
