/*
 * Mutable holder for one AtomicInteger, which stays null until assigned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounterHolder {
    public AtomicInteger counter;
}
