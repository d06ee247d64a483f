/*
 * Returns one of two values from source according to kind: kind 0 gives the subcompose ID's index,
 * and any other kind gives count from the LayoutInfo held in infoState.
 */
package unnamed;

public final class ByteKindComputer implements CipherProvider2 {
    public final byte kind;
    public LayoutWrapper source;

    public ByteKindComputer(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.CipherProvider2
    public final Object compute() {
        switch (this.kind) {
            case 0:
                return this.source.getSubcomposeId().index;
            default:
                return ((LayoutInfo) this.source.infoState.getValue()).count;
        }
    }
}
