/*
 * Returns a value picked by a stored byte from thirty factories. Some build lists of dy3 entries
 * from v73.c results, one hashes a fixed string with SHA-256, and one tests the device brand.
 * Others create small new objects, three throw IllegalStateException with a
 * CompositionLocal-not-present message, and the rest return null, Boolean.FALSE, a static instance
 * field or ta4.a. The whole switch runs inside a try whose catch hands every Throwable to
 * sneakyThrow, so checked exceptions leave a() without being declared. Cases that break out of the
 * switch reach a final return of ta4.a.
 */
package unnamed;

import android.os.Build;

import io.privkey.keep.KeepMobileApp;

import java.security.MessageDigest;
import java.util.ArrayList;

public final class ValueProvider3 implements zi1
{
    /**
     * Selector read by a(). Values 0 to 28 have their own cases, and any other byte, negatives
     * included, returns ta4.a through the default.
     */
    public final byte classId;
    
    public ValueProvider3(final byte classId) {
        this.classId = classId;
    }
    
    // Each classId selects one provider body.
    @Override
    public final Object a() {
        // The try covers every case, so both the deliberate IllegalStateExceptions and the checked
        // exception MessageDigest.getInstance can throw pass through the single catch below.
        try {
            byte classId = this.classId;
            ta4 unit = ta4.a;
            switch (classId) {
                case 0: {
                    yz3 defaultTag = ym1.a;
                    ArrayList list = new ArrayList();
                    dy3 first = new dy3();
                    dw3 defaultRange = hy3.e;
                    gy3 priv = gy3.PRIV;
                    ey3 fullHd = ey3.S1080P_16_9;
                    dw3 range = hy3.e;
                    // Each dy3 gets one v73.c triple made of the PRIV value, a size value and
                    // hy3.e, and is then appended to the list.
                    first.a(v73.c(priv, fullHd, range));
                    list.add(first);
                    dy3 second = new dy3();
                    ey3 hd = ey3.S720P_16_9;
                    second.a(v73.c(priv, hd, range));
                    list.add(second);
                    ey3 maximumWide = ey3.MAXIMUM_16_9;
                    // The lists from ym1.a for each pair of size values are appended in call
                    // order, and the ArrayList keeps that order in the result.
                    list.addAll(ym1.a(fullHd, maximumWide));
                    ey3 uhd = ey3.UHD;
                    list.addAll(ym1.a(fullHd, uhd));
                    list.addAll(ym1.a(fullHd, ey3.S1440P_16_9));
                    list.addAll(ym1.a(fullHd, fullHd));
                    list.addAll(ym1.a(hd, maximumWide));
                    list.addAll(ym1.a(hd, uhd));
                    list.addAll(ym1.a(hd, fullHd));
                    ey3 xVga = ey3.X_VGA;
                    ey3 maximumStandard = ey3.MAXIMUM_4_3;
                    list.addAll(ym1.a(xVga, maximumStandard));
                    list.addAll(ym1.a(ey3.S1080P_4_3, maximumStandard));
                    return list;
                }
                case 1: {
                    ArrayList list = new ArrayList();
                    dy3 first = new dy3();
                    dw3 defaultRange = hy3.e;
                    gy3 priv = gy3.PRIV;
                    ey3 fullHd = ey3.S1080P_16_9;
                    dw3 range = hy3.e;
                    // CombinationOutlines.addConfigs receives the dy3, a ready-made v73.c triple
                    // and the same three parts again.
                    CombinationOutlines.addConfigs(first, v73.c(priv, fullHd, range), priv, fullHd, range);
                    // first is handed to addAndCreate together with list, and the dy3 it returns
                    // is used as the second entry.
                    dy3 second = CombinationOutlines.addAndCreate(list, first);
                    second.a(v73.c(priv, fullHd, range));
                    second.a(v73.c(priv, ey3.S1440P_16_9, range));
                    list.add(second);
                    dy3 third = new dy3();
                    third.a(v73.c(priv, fullHd, range));
                    third.a(v73.c(priv, ey3.UHD, range));
                    list.add(third);
                    dy3 fourth = new dy3();
                    fourth.a(v73.c(priv, fullHd, range));
                    // The fourth entry mixes a PRIV triple with one built from the YUV value at
                    // the same size and range.
                    CombinationOutlines.addConfigs(fourth, v73.c(gy3.YUV, fullHd, range), priv, fullHd, range);
                    list.add(fourth);
                    return list;
                }
                case 2: {
                    // The exception leaves through the catch and sneakyThrow unchanged, so callers
                    // receive this IllegalStateException itself.
                    throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
                }
                case 3: {
                    // LocalsSource.instance is read before the return, which loads that class
                    // first, but its value is not used further.
                    LocalsHolder holder = LocalsSource.instance;
                    return EmptyValue2.instance;
                }
                case 4: {
                    return null;
                }
                case 5: {
                    return s11.a(48.0F);
                }
                // Cases 6, 7 and 8 break instead of returning, so they end at the return of ta4.a
                // after the switch.
                case 6:
                case 7: {
                    break;
                }
                case 8: {
                    // Reading the field makes sure the app class is initialised.
                    int state = KeepMobileApp.DEFAULT_STATE;
                    break;
                }
                case 9: {
                    // getInstance declares the checked NoSuchAlgorithmException, which a() can
                    // only pass on through the catch and sneakyThrow.
                    final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    final byte[] bytes = "keystore_prefs_hmac_key".getBytes(wh0.a);
                    // Returns a new 32-byte SHA-256 array on each call, with the same contents
                    // each time for the same charset wh0.a.
                    return digest.digest(bytes);
                }
                case 10: {
                    // Exact, case-sensitive comparison. For example, a brand of "Google" gives
                    // false, and the result is returned as a boxed Boolean.
                    return Build.BRAND.equals("google");
                }
                case 11: {
                    // Cases 11 and 12 build a new object on every call rather than reusing one.
                    return new c22(3);
                }
                case 12: {
                    return new p42(0, 0);
                }
                case 13: {
                    return null;
                }
                case 14: {
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                }
                case 15: {
                    return null;
                }
                case 16: {
                    // As in case 3, the first static read only triggers loading. The returned
                    // value is KeepSignPolicyHelper.instance.
                    SavedStateHolder holder = SavedStateSource.instance;
                    return KeepSignPolicyHelper.instance;
                }
                case 17: {
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                }
                case 18:
                case 19:
                case 20:
                case 21: {
                    return unit;
                }
                case 22: {
                    return null;
                }
                case 23: {
                    return Boolean.FALSE;
                }
                case 24: {
                    return RelayResultEmpty.instance;
                }
                case 25:
                case 26:
                case 27: {
                    return unit;
                }
                case 28: {
                    return null;
                }
                default: {
                    return unit;
                }
            }
            // Only the cases that break (6, 7 and 8) reach this return.
            return unit;
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler,
            // and the original Throwable object is what propagates.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime and any Throwable, checked or not,
        // is thrown as it is.
        throw (T) thrown;
    }
}
