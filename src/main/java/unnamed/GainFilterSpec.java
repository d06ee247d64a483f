/*
 * Describes a spring-style spec through a gain, a limit and an optional key. build turns this into
 * a holder with tag 21 that wraps an ApprovalPrompter. The key-less defaults 1.0 and 1500.0 reuse
 * a shared spring. A key is converted to a vector, which yields one SpringConfig per component.
 * Any other case wraps a single SpringConfig.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class GainFilterSpec implements PipelineScope {
    public final Object key;
    public final float gain;
    public final float limit;

    public GainFilterSpec(float f, float f2, Object obj) {
        this.gain = f;
        this.limit = f2;
        this.key = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof GainFilterSpec) {
            GainFilterSpec gainFilterSpec = (GainFilterSpec) obj;
            // Floats are compared with ==, so a NaN gain or limit makes an instance unequal even
            // to itself; the key is compared null-safely.
            if (gainFilterSpec.gain == this.gain && gainFilterSpec.limit == this.limit && KeepUiKt.equalsNullSafe(gainFilterSpec.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override // PipelineScope
    public final DelegatingHolder build(ValueConverter converter) {
        Object obj = this.key;
        ValueVector vector = obj == null ? null : (ValueVector) converter.toVector.invoke(obj);
        int[] entries = SpecTables.ENTRIES;
        float f = this.gain;
        float f2 = this.limit;
        SpecBase spec;
        // Only the exact default pair without a key takes this branch; gain 1.0 with limit 1000.0
        // and no key falls to the single-config branch.
        if (vector == null && f == 1.0f && f2 == 1500.0f) {
            spec = DefaultSpecs.SPRING;
        } else if (vector != null) {
            PerComponentSpec perComponent = new PerComponentSpec((byte) 15);
            int size = vector.size();
            SpringConfig[] configs = new SpringConfig[size];
            // A vector of size 3 gives three configs that share the gain and limit but each carry
            // their own component; size 0 gives an empty array.
            for (int i = 0; i < size; i++) {
                configs[i] = new SpringConfig(f, f2, vector.get(i));
            }
            perComponent.delegates = configs;
            // Orders the delegate stores before the spec reference is published.
            VarHandle.storeStoreFence();
            spec = perComponent;
        } else {
            DelegatingHolder holder = new DelegatingHolder((byte) 20);
            holder.delegate = new SpringConfig(f, f2);
            VarHandle.storeStoreFence();
            spec = holder;
        }
        DelegatingHolder delegatingHolder = new DelegatingHolder((byte) 21);
        delegatingHolder.delegate = new ApprovalPrompter(spec);
        VarHandle.storeStoreFence();
        return delegatingHolder;
    }

    public final int hashCode() {
        Object obj = this.key;
        int hashCode = obj != null ? obj.hashCode() : 0;
        return Float.hashCode(this.limit) + Bits.mixFloat(this.gain, hashCode * 31, 31);
    }

    /**
     * Uses the defaults, which build maps to the shared spec when the key is null.
     */
    public GainFilterSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
