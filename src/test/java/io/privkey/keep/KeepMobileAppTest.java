package io.privkey.keep;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The Application the manifest names starts: KeepMobileApp.onCreate runs to its end on the native
 * stand-in, with every store open and no startup error.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepMobileAppTest {

    @BeforeClass
    public static void keyStore() {
        TestKeyStore.install();
    }

    @Test
    public void onCreateRunsToItsEnd() {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        assertNull(app.getStartupError());
        assertNull(app.getInitError());
        assertNotNull(app.getKeepMobile());
        assertNotNull(app.getFrostManager());
        assertNotNull(app.getSigningAuditLog());
        assertNotNull(app.getPermissionStore());
        // The kill switch was migrated into the core, which reads it as off.
        assertFalse(app.isKillSwitchOn());
    }
}
