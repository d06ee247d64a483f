package unnamed;

import java.text.DateFormat;
import java.util.Date;

/** Times shown to the user, in the default locale. */
public final class TimeFormats {
    /** The date and time of epoch ms. */
    public static String format(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }
}
