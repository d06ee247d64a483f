/*
 * Immutable holder for four TextStyleSpec values, with position-by-position equality and a
 * matching hash, so tuples whose specs are equal in the same positions are equal and hash alike.
 */
package unnamed;

public final class FourTuple {
    public final TextStyleSpec first;
    public final TextStyleSpec second;
    public final TextStyleSpec third;
    public final TextStyleSpec fourth;

    public FourTuple(TextStyleSpec txt, TextStyleSpec sub, TextStyleSpec supTxt, TextStyleSpec supSub) {
        this.first = txt;
        this.second = sub;
        this.third = supTxt;
        this.fourth = supSub;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FourTuple)) {
            return false;
        }
        FourTuple other = (FourTuple) obj;
        if (!KeepUiKt.equalsNullSafe(this.first, other.first)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.second, other.second)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.third, other.third)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.fourth, other.fourth)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        TextStyleSpec txt = this.first;
        int result1 = (txt != null ? txt.hashCode() : 0) * 31;
        TextStyleSpec sub = this.second;
        int result2 = (result1 + (sub != null ? sub.hashCode() : 0)) * 31;
        TextStyleSpec supTxt = this.third;
        int result3 = (result2 + (supTxt != null ? supTxt.hashCode() : 0)) * 31;
        TextStyleSpec supSub = this.fourth;
        return result3 + (supSub != null ? supSub.hashCode() : 0);
    }
}
