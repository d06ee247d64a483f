/*
 * Holds one mutable DevicePolicyManager reference for other code to read or set.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;

public final class DevicePolicyHolder {
    public DevicePolicyManager devicePolicyManager;
}
