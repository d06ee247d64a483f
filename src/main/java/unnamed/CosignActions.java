package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * What follows a co-sign action taken from a notification.
 */
public final class CosignActions {
    /**
     * Asks the app's home-screen widgets to redraw once a request was approved or rejected.
     */
    public static void requestWidgetUpdate(Context context, boolean approved) {
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()));
    }
}
