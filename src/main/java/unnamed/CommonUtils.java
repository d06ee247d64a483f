package unnamed;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;

public final class CommonUtils {
    private CommonUtils() {
    }

    // The simple class name of owner followed by message, e.g. "KeepMobile object has already been destroyed".
    public static String concat(Object owner, String message) {
        return owner.getClass().getSimpleName().concat(message);
    }

    public static String prefixKeepMobileName(Object owner, String message) {
        return concat(owner, message);
    }

    public static String prefixPsbtParserName(Object owner, String message) {
        return concat(owner, message);
    }

    // Writes the element count as a 4-byte int, then hands back the iterator for the elements.
    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, ByteBuffer buf) {
        buf.putInt(items.size());
        return items.iterator();
    }
}
