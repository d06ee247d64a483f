/*
 * Loads an oe3 from a bu1 request plus a parameter map.
 */
package unnamed;

import java.util.Map;

public interface DataLoader {
    oe3 load(bu1 request, Map params) throws di0, qg1, ts2;
}
