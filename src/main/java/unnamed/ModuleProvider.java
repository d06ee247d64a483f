/*
 * Supplies a list of items and builds a widget for a given Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModuleProvider {
    List getItems();

    Object createWidget(Context context);
}
