/*
 * Layout params that add six mutable flag and integer fields to BaseLayoutParams. Each constructor
 * only forwards to the matching super constructor, so the added fields start false or zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends BaseLayoutParams {

    public boolean reversed;
    public int gravityValue;
    public int weightValue;
    public boolean isStretched;
    public boolean isFilled;
    public boolean isClipped;

    public FlexLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlexLayoutParams(int size) {
        super(size);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
