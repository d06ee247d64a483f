/*
 * Plain holder for the three image views and two text views of one item.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView iconView;
    public ImageView thumbView;
    public ImageView badgeView;
    public TextView titleView;
    public TextView subtitleView;
}
