/*
 * Declares ways to build session handles from maps, lists, sets, contexts or a capacity, along
 * with resolve and close operations.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface SessionFactory {
    /**
     * Passes the map with SessionDefaults.OPTIONS to createWithOptions and returns that handle
     * unchanged.
     */
    static SessionHandle createWithDefaults(SessionFactory factory, Map map) {
        SessionKind kind = SessionKind.SESSION_CONFIG;
        return factory.createWithOptions(map, SessionDefaults.OPTIONS);
    }

    SessionHandle createFromList(List shares);

    SessionHandle createFromSet(LinkedHashSet set, boolean isEnabled);

    SessionHandle createWithOptions(Map map, SessionOptions options);

    void close();

    SessionHandle createDefault();

    SessionHandle createWithConfig(Map map, SessionOptions config);

    Object resolve(SessionRequest request);

    SessionHandle createEmpty();

    SessionHandle createWithContext(SessionContext context, Map map);

    SessionHandle createWithCapacity(int capacity);
}
