/*
 * Converts between the uniffi NIP-55 types and the app's own types, and formats values for
 * display. Request types are looked up by enum name. Chain statuses become app status objects that
 * carry their entry id or skipped count, and permission durations map both ways one constant at a
 * time. formatExpiry and capitalize turn a timestamp or an enum-style name into a short readable
 * string.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import io.privkey.keep.uniffi.Nip55ChainStatus;
import io.privkey.keep.uniffi.Nip55PermissionDuration;
import io.privkey.keep.uniffi.Nip55RequestType;

import java.lang.invoke.VarHandle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public abstract class Nip55Conversions {
    public static final Nip55RequestType findRequestType(String str) {
        Object obj;
        // Throws NullPointerException on a null name. It returns the first constant whose name()
        // matches, or null when no constant matches.
        str.getClass();
        Iterator it = Nip55RequestType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (KeepUiKt.equalsNullSafe(((Nip55RequestType) obj).name(), str)) {
                break;
            }
        }
        return (Nip55RequestType) obj;
    }

    public static final String formatExpiry(long expiresAt) {
        // Works on the milliseconds left until expiresAt; zero or a negative value means the entry
        // has already expired.
        long remaining = expiresAt - System.currentTimeMillis();
        if (remaining <= 0) {
            return "expired";
        }
        // Below one minute the count would round down to 0, so the fixed text "<1m" is returned
        // instead.
        if (remaining < 60000) {
            return "<1m";
        }
        long hourMillis = 3600000;
        if (remaining < hourMillis) {
            // Counts are truncated by integer division: 150,000 ms left gives 150000/60000 = 2
            // minutes, and 119,999 ms still gives 1.
            return HashUtils.joinWithUnit(remaining / 60000, "in ", "m");
        }
        long dayMillis = 86400000;
        if (remaining < dayMillis) {
            return HashUtils.joinWithUnit(remaining / hourMillis, "in ", "h");
        }
        // 604800000 ms is seven days. From that point on, the absolute date is shown instead of a
        // relative count.
        if (remaining < 604800000) {
            return HashUtils.joinWithUnit(remaining / dayMillis, "in ", "d");
        }
        // Formats the expiry instant itself, not the remaining time, as an abbreviated month and a
        // day in the device's default locale.
        String formatted = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(expiresAt));
        formatted.getClass();
        return formatted;
    }

    public static final String capitalize(String str) {
        str.getClass();
        // Turns underscores into spaces and lowercases the rest with Locale.ROOT, then uppercases
        // only the first character. For example, ONE_HOUR becomes "One hour", and an empty input
        // comes back empty.
        String spaced = str.replace("_", " ");
        Locale locale = Locale.ROOT;
        String lowerCase = spaced.toLowerCase(locale);
        lowerCase.getClass();
        if (lowerCase.length() <= 0) {
            return lowerCase;
        }
        String first = String.valueOf(lowerCase.charAt(0));
        first.getClass();
        String upperCase = first.toUpperCase(locale);
        upperCase.getClass();
        return upperCase + lowerCase.substring(1);
    }

    public static final ChainStatus toChainStatus(Nip55ChainStatus nip55ChainStatus) {
        // Each status variant maps to its own app type. Truncated, Broken and Tampered carry over
        // the entry id, and PartiallyVerified carries the count of skipped legacy entries.
        nip55ChainStatus.getClass();
        if (nip55ChainStatus instanceof Nip55ChainStatus.Valid) {
            return ValidChainStatus.INSTANCE;
        }
        if (!(nip55ChainStatus instanceof Nip55ChainStatus.PartiallyVerified)) {
            if (nip55ChainStatus instanceof Nip55ChainStatus.Truncated) {
                long entryId = ((Nip55ChainStatus.Truncated) nip55ChainStatus).getEntryId();
                return new TruncatedChainStatus(entryId);
            }
            if (nip55ChainStatus instanceof Nip55ChainStatus.Broken) {
                long entryId = ((Nip55ChainStatus.Broken) nip55ChainStatus).getEntryId();
                return new BrokenChainStatus(entryId);
            }
            if (nip55ChainStatus instanceof Nip55ChainStatus.Tampered) {
                long entryId = ((Nip55ChainStatus.Tampered) nip55ChainStatus).getEntryId();
                return new TamperedChainStatus(entryId);
            }
            // Any other subclass goes to IllegalStateReporter.noWhenBranchMatched, and the null
            // return follows that call.
            IllegalStateReporter.noWhenBranchMatched();
            return null;
        }
        int skipped = ((Nip55ChainStatus.PartiallyVerified) nip55ChainStatus).getLegacyEntriesSkipped_pVg5ArA();
        PartialChainStatus partial = new PartialChainStatus();
        partial.legacyEntriesSkipped = skipped;
        // Orders the write of the count before the object is returned to the caller.
        VarHandle.storeStoreFence();
        return partial;
    }

    public static final PermissionDuration toPermissionDuration(Nip55PermissionDuration nip55PermissionDuration) {
        // Maps by constant name, so the order of either enum does not matter here. A null argument
        // makes the switch throw NullPointerException.
        switch (nip55PermissionDuration) {
            case JUST_THIS_TIME:
                return PermissionDuration.JUST_THIS_TIME;
            case ONE_MINUTE:
                return PermissionDuration.ONE_MINUTE;
            case FIVE_MINUTES:
                return PermissionDuration.FIVE_MINUTES;
            case TEN_MINUTES:
                return PermissionDuration.TEN_MINUTES;
            case ONE_HOUR:
                return PermissionDuration.ONE_HOUR;
            case ONE_DAY:
                return PermissionDuration.ONE_DAY;
            case FOREVER:
                return PermissionDuration.FOREVER;
            default:
                IllegalStateReporter.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Switches on ordinal, so this relies on PermissionDuration declaring its constants in exactly this
     * order. Reordering that enum would silently change the mapping.
     */
    public static final Nip55PermissionDuration toNip55PermissionDuration(PermissionDuration duration) {
        switch (duration.ordinal()) {
            case 0:
                return Nip55PermissionDuration.JUST_THIS_TIME;
            case 1:
                return Nip55PermissionDuration.ONE_MINUTE;
            case 2:
                return Nip55PermissionDuration.FIVE_MINUTES;
            case 3:
                return Nip55PermissionDuration.TEN_MINUTES;
            case 4:
                return Nip55PermissionDuration.ONE_HOUR;
            case 5:
                return Nip55PermissionDuration.ONE_DAY;
            case 6:
                return Nip55PermissionDuration.FOREVER;
            default:
                IllegalStateReporter.noWhenBranchMatched();
                return null;
        }
    }
}
