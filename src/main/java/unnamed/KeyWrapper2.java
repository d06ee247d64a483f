package unnamed;

/**
 * Wraps a Rect2 key, and derives equality and hash code only from that key, so two wrappers with
 * equal keys are equal.
 */
public final class KeyWrapper2 extends Intrinsics2 {
    public final Rect2 key;

    public KeyWrapper2(Rect2 key) {
        this.key = key;
    }

    @Override
    public final Rect2 getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (other instanceof KeyWrapper2) {
            KeyWrapper2 wrapper = (KeyWrapper2) other;
            // A null key throws NullPointerException here and in hashCode.
            if (this.key.equals(wrapper.key)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
