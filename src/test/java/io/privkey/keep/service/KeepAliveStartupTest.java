/*
 * Runs app startup again with both the auto-start and the foreground-service preferences switched
 * on. It checks that the service started is KeepAliveService. It also checks that the app itself
 * created no network monitor, so that work is left to the service.
 */
package io.privkey.keep.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.privkey.keep.KeepMobileApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveStartupTest {

    @Test
    public void withTheForegroundSettingOnStartupStartsKeepAliveServiceInsteadOfTheRelayMonitor() {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        // Both flags are written under the keys the settings objects read, before onCreate runs
        // again.
        app.getAutoStartSetting().getPrefs().edit().putBoolean("auto_start_enabled", true).commit();
        app.getForegroundServiceSetting().getPrefs().edit().putBoolean("foreground_service_enabled", true).commit();
        // onCreate is called by hand a second time so that startup reads the preferences just
        // written.
        app.onCreate();
        // This takes the first service start recorded after the second onCreate.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        // Auto-start alone would start the relay monitor directly; with the foreground service on,
        // the service does it.
        assertNull(app.getNetworkMonitor());
    }
}
