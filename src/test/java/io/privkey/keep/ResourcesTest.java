/*
 * Checks that a string fetched by its raw numeric resource id reads "Unknown app". It also checks
 * that exactly one Activity of this package, MainActivity, answers ACTION_MAIN with
 * CATEGORY_LAUNCHER.
 */
package io.privkey.keep;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericIdsAndLauncherResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // BunkerStartCoroutine and ConnectionRequestScreens read this string by its number.
        assertEquals("Unknown app", context.getString(2131689950));
        // setPackage limits the query to this app, so launchers of other installed packages are
        // not counted.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0);
        assertEquals(1, launchers.size());
        assertEquals("io.privkey.keep.MainActivity", launchers.get(0).activityInfo.name);
    }
}
