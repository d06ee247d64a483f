/*
 * Packs two ints into one long that is handed to k0 at construction, and keeps a kind byte that j0
 * and c0 switch on.
 */
package unnamed;

public final class PackedIntPairSpec extends q33 {
    public final byte kind;

    public PackedIntPairSpec(int high, int low, byte kind) {
        this.kind = kind;
        // Both values are packed into one long, the first in the upper 32 bits.
        switch (kind) {
            case 1:
                // The mask stops a negative low from sign-extending over the upper half. Example:
                // high 3 and low -1 give 0x00000003FFFFFFFF, while without the mask the result
                // would be -1.
                k0((long) high << 32 | low & 0xffffffffL);
                return;
            case 2:
                k0((long) high << 32 | low & 0xffffffffL);
                return;
            default:
                k0((long) high << 32 | low & 0xffffffffL);
                return;
        }
    }

    @Override
    public final void j0(long offset, float depth, bj1 block) {
        // The arguments pass unchanged to one of three private methods chosen by kind, and any
        // kind other than 1 or 2 takes the default.
        switch (this.kind) {
            case 1:
                placeKindOne(offset, depth, block);
                return;
            case 2:
                placeKindTwo(offset, depth, block);
                return;
            default:
                placeDefaultKind(offset, depth, block);
                return;
        }
    }

    @Override
    public final int c0(ha line) {
        // Every kind, unlisted ones included, returns Integer.MIN_VALUE whatever line is passed.
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    private final void placeKindOne(long offset, float depth, bj1 block) {
    }

    private final void placeKindTwo(long offset, float depth, bj1 block) {
    }

    private final void placeDefaultKind(long offset, float depth, bj1 block) {
    }
}
