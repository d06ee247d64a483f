/*
 * Picks the parameter object for a GCM cipher from a raw IV. Android runtimes at SDK level 19 or
 * below get a plain IvParameterSpec, and every other runtime gets a GCMParameterSpec with a
 * 128-bit tag.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipherSpec {
    public static final y7 SPEC_HELPER = new y7((byte) 9);
    public boolean initialized;
    public SecretKeySpec key;

    public static AlgorithmParameterSpec getParameterSpec(byte[] iv) {
        int level;
        int length = iv.length;
        // Only a runtime whose java.vendor property matches this string can take the
        // IvParameterSpec path.
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            int ignored = cd4.a;
            Integer sdkVersion = Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? Build.VERSION.SDK_INT : null;
            if (sdkVersion != null) {
                level = sdkVersion.intValue();
            } else {
                // If the SDK level comes back null, -1 is used, and -1 counts as an old platform
                // that leads to IvParameterSpec.
                level = -1;
            }
            if (level <= 19) {
                return new IvParameterSpec(iv, 0, length);
            }
        }
        // The whole array is used as the IV, from offset 0 to iv.length.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
