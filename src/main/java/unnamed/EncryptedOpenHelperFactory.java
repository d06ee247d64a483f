/*
 * Builds a helper from a SQLite open-helper configuration by copying its context, name and
 * callback. It then gives the helper a lazily built delegate whose task points back at that same
 * helper.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.invoke.VarHandle;

public final class EncryptedOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = configuration.context;
        String name = configuration.name;
        OpenCallback callback = configuration.callback;
        EncryptedOpenHelper helper = new EncryptedOpenHelper();
        helper.context = context;
        helper.name = name;
        helper.callback = callback;
        // The underlying helper is created lazily on first use
        DeferredTask task = new DeferredTask((byte) 24);
        task.target = helper;
        // The store-store fence orders the write of the task's target before the later writes that
        // hand the task to the lazy value and the helper.
        VarHandle.storeStoreFence();
        helper.delegate = new LazyValue(task);
        VarHandle.storeStoreFence();
        return helper;
    }
}
