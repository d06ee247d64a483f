/*
 * Sorts RosterMembers by ascending index; any other argument type fails the cast.
 */
package unnamed;

import java.util.Comparator;

/** Orders roster members by index. */
public final class MemberOrder implements Comparator {
    public final byte kind;

    public MemberOrder(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Integer.compare avoids the overflow that subtracting the indexes could cause.
        return Integer.compare(((RosterMember) a).index, ((RosterMember) b).index);
    }
}
