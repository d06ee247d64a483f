/*
 * Creates, once per class load, a singleton whose store starts as an open store at version 0 with
 * no entries and no listeners. The store's state reference points at a shared empty state that is
 * also exposed as a static.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public static final StoreState emptyState;
    public static final StateHolder INSTANCE;
    public Store store;

    static {
        StoreState state = new StoreState();
        state.initial = true;
        // pending and items share one immutable empty set.
        state.pending = state.items = Collections.EMPTY_SET;
        // emptyState is assigned before the store is built because the store's state reference is
        // initialized from it.
        emptyState = state;
        StateHolder stateHolder = new StateHolder();
        Store newStore = new Store();
        newStore.lock = new Object();
        newStore.version = 0;
        newStore.closed = false;
        newStore.entries = new HashMap<>();
        // A copy-on-write set lets listeners be iterated while others are added or removed without
        // a ConcurrentModificationException.
        newStore.listeners = new CopyOnWriteArraySet<>();
        newStore.state = new AtomicReference<>(emptyState);
        stateHolder.store = newStore;
        INSTANCE = stateHolder;
    }
}
