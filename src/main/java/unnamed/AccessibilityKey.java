/*
 * Pairs a key name with a merge policy and a forced flag. Every constructor chains to the
 * two-argument one, which sets the two final fields.
 */
package unnamed;

public final class AccessibilityKey {
    public final String name;
    public final SuspendFunction2 mergePolicy;
    public boolean forced;

    public AccessibilityKey(String str) {
        // Without an explicit policy, a MergePolicyLambda of variant 28 is used.
        this(str, new MergePolicyLambda((byte) 28));
    }

    @Override
    public final String toString() {
        return CommonUtils.concat2("AccessibilityKey: ", this.name);
    }

    public AccessibilityKey(String name, SuspendFunction2 mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    public AccessibilityKey(final String name, final int forced) {
        // Uses the default policy and always marks the key forced.
        this(name);
        this.forced = true;
    }

    public AccessibilityKey(final String name, final boolean forced, final SuspendFunction2 setText) {
        this(name, setText);
        this.forced = forced;
    }
}
