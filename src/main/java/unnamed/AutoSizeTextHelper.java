/*
 * Holds auto-size text settings for a TextView. normalizeSizes cleans a preset size array, and
 * isNotAppCompatTextView tests the view's type.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class AutoSizeTextHelper {
    public int type;
    public float stepGranularity;
    public float minTextSize;
    public float maxTextSize;
    public int[] presetSizes;
    public boolean hasPresetSizes;
    public TextView textView;
    public Context context;

    /**
     * Sorts the array in place, then keeps each positive value once. The list stays ascending, so
     * binarySearch finds duplicates. Example: {16, 0, 12, 16} sorts to {0, 12, 16, 16} and returns
     * a new {12, 16}.
     */
    public static int[] normalizeSizes(int[] iArr) {
        int length = iArr.length;
        if (length != 0) {
            Arrays.sort(iArr);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                if (i2 > 0 && Collections.binarySearch(arrayList, Integer.valueOf(i2)) < 0) {
                    arrayList.add(Integer.valueOf(i2));
                }
            }
            if (length != arrayList.size()) {
                int size = arrayList.size();
                int[] iArr2 = new int[size];
                for (int i3 = 0; i3 < size; i3++) {
                    iArr2[i3] = ((Integer) arrayList.get(i3)).intValue();
                }
                return iArr2;
            }
        }
        // Empty input, or input with nothing dropped, comes back as the same array, now sorted.
        return iArr;
    }

    public final boolean isNotAppCompatTextView() {
        // Also true when textView is null.
        return !(this.textView instanceof CompatTextView);
    }
}
