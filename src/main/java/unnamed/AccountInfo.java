/*
 * Value holder for one account share: a group public key in hex, a name and three short counts.
 * Equality and hashing cover all five fields, and toString prints the counts through
 * UnsignedShort.format.
 */
package unnamed;

public final class AccountInfo {
    public String groupPubkeyHex;
    public String name;
    public short shareIndex;
    public short threshold;
    public short totalShares;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountInfo)) return false;
        AccountInfo that = (AccountInfo) other;
        // Both string fields of this object are dereferenced, so a null groupPubkeyHex or name
        // here throws NullPointerException; hashCode behaves the same way.
        return groupPubkeyHex.equals(that.groupPubkeyHex) && name.equals(that.name)
                && shareIndex == that.shareIndex && threshold == that.threshold
                && totalShares == that.totalShares;
    }

    @Override
    public final int hashCode() {
        int result = groupPubkeyHex.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + Short.hashCode(shareIndex);
        result = result * 31 + Short.hashCode(threshold);
        return result * 31 + Short.hashCode(totalShares);
    }

    @Override
    public final String toString() {
        return "AccountInfo(groupPubkeyHex=" + groupPubkeyHex + ", name=" + name
                + ", shareIndex=" + UnsignedShort.format(shareIndex)
                + ", threshold=" + UnsignedShort.format(threshold)
                + ", totalShares=" + UnsignedShort.format(totalShares) + ")";
    }
}
