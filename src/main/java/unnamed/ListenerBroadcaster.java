/*
 * Forwards request lifecycle callbacks to a set of registered listeners, each paired with an
 * Executor. The list is a copy-on-write array: addListener and removeListener rebuild it under
 * lock and publish it through a volatile field, while every callback reads one snapshot without
 * locking. Entries whose executor equals MainThreadExecutor.get() are called inline on the calling
 * thread. Other entries get a dispatch Runnable filled with the event arguments and handed to
 * their executor, and a byte tag tells shared dispatch classes which callback to deliver.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ListenerBroadcaster implements Listener {
    /**
     * Serializes writers only; readers rely on the volatile array reference instead.
     */
    public final Object lock = new Object();

    /**
     * Each published array is replaced whole and never written after publication in this class, so
     * a reader's snapshot stays consistent while it iterates.
     */
    public volatile ListenerEntry[] listeners;

    public ListenerBroadcaster() {
        // Starts empty so callbacks work, doing nothing, before any listener is added.
        this.listeners = new ListenerEntry[0];
    }

    public final void addListener(Listener listener, Executor executor) {
        // A null executor throws NullPointerException before the lock is taken.
        executor.getClass();
        synchronized (this.lock) {
            ListenerEntry[] current = this.listeners;
            int count = current.length;

            // Duplicates are found by identity, so adding the same listener again, even with
            // another executor, keeps the first registration and returns.
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = current[index];
                if (entry.listener == listener) {
                    return;
                }
            }

            // The inline-or-executor choice is fixed at registration, not on each event.
            boolean direct = executor.equals(MainThreadExecutor.get());
            ListenerEntry added = new ListenerEntry();
            added.listener = listener;
            added.executor = executor;
            added.direct = direct;
            // The fence orders the entry's field writes before the entry becomes reachable through
            // the published array.
            VarHandle.storeStoreFence();
            current = this.listeners;
            count = current.length;
            // Grows the array by exactly one; two entries become a three-slot copy with the new
            // entry at index 2. Arrays.copyOf keeps the ListenerEntry[] runtime type, so the cast
            // below succeeds.
            Object[] grown = Arrays.copyOf(current, count + 1);
            grown[count] = added;
            this.listeners = (ListenerEntry[]) grown;
        }
    }

    public final void removeListener(Listener listener) {
        listener.getClass();
        synchronized (this.lock) {
            ListenerEntry[] current = this.listeners;
            ArrayList remaining = new ArrayList();
            int count = current.length;

            // Keeps every entry whose listener is not this one by identity; removing an absent
            // listener publishes a copy with the same entries.
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = current[index];
                if (entry.listener != listener) {
                    remaining.add(entry);
                }
            }

            this.listeners = (ListenerEntry[]) remaining.toArray(new ListenerEntry[0]);
        }
    }

    @Override
    public final void onStart(RequestMetadata metadata) {
        metadata.getClass();
        // Iterates one snapshot, so a listener removed during dispatch may still get this event
        // and one added during dispatch will not.
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                // Inline delivery runs on whatever thread called onStart, not necessarily the main
                // thread.
                if (entry.direct) {
                    entry.listener.onStart(metadata);
                } else {
                    Executor executor = entry.executor;
                    // EventDispatch is shared by three callbacks, and tag 0 marks a start event;
                    // onCancel uses 1 and onFinish uses 2.
                    EventDispatch dispatch = new EventDispatch((byte) 0);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    // The fence orders the dispatch fields before the object is handed to an
                    // executor that may run it on another thread.
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onFinish(RequestMetadata metadata) {
        metadata.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onFinish(metadata);
                } else {
                    Executor executor = entry.executor;
                    // Tag 2 selects the finish callback in the shared EventDispatch.
                    EventDispatch dispatch = new EventDispatch((byte) 2);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onProgress(RequestMetadata metadata, long time) {
        metadata.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onProgress(metadata, time);
                } else {
                    Executor executor = entry.executor;
                    // Progress carries a time, so it uses its own DeferredDispatch type with no
                    // tag.
                    DeferredDispatch dispatch = new DeferredDispatch();
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onFrameStart(RequestMetadata metadata, long time, FrameInfo frame) {
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onFrameStart(metadata, time, frame);
                } else {
                    Executor executor = entry.executor;
                    // FrameDispatch is shared with onFrameEnd; tag 0 marks a frame start and 1 a
                    // frame end.
                    FrameDispatch dispatch = new FrameDispatch((byte) 0);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.frame = frame;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onExtension(RequestMetadata metadata, long time, ExtensionHolder extension) {
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onExtension(metadata, time, extension);
                } else {
                    Executor executor = entry.executor;
                    // PayloadDispatch is shared with onReceive; tag 0 marks an extension and 1 a
                    // received payload.
                    PayloadDispatch dispatch = new PayloadDispatch((byte) 0);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.payload = extension;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onRetry(RequestMetadata metadata, long time, int code, int detail) {
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onRetry(metadata, time, code, detail);
                } else {
                    Executor executor = entry.executor;
                    // Retry events carry code and detail, so they use a dedicated RetryDispatch.
                    RetryDispatch dispatch = new RetryDispatch();
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.code = code;
                    dispatch.detail = detail;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onCancel(RequestMetadata metadata) {
        metadata.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onCancel(metadata);
                } else {
                    Executor executor = entry.executor;
                    // Tag 1 selects the cancel callback in the shared EventDispatch.
                    EventDispatch dispatch = new EventDispatch((byte) 1);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onUpdate(RequestMetadata metadata, long time, long value) {
        metadata.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onUpdate(metadata, time, value);
                } else {
                    Executor executor = entry.executor;
                    // UpdateDispatch carries both time and value for the update callback.
                    UpdateDispatch dispatch = new UpdateDispatch();
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.value = value;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onClosed(ClosedEvent event) {
        // Closed events carry only the event object, with no request metadata, and are tagged 5 in
        // ClosedDispatch.
        event.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onClosed(event);
                } else {
                    Executor executor = entry.executor;
                    ClosedDispatch dispatch = new ClosedDispatch((byte) 5);
                    dispatch.entry = entry;
                    dispatch.event = event;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onReceive(RequestMetadata metadata, long time, Payload payload) {
        metadata.getClass();
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onReceive(metadata, time, payload);
                } else {
                    Executor executor = entry.executor;
                    // Tag 1 tells the shared PayloadDispatch to deliver onReceive instead of
                    // onExtension.
                    PayloadDispatch dispatch = new PayloadDispatch((byte) 1);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.payload = payload;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }

    @Override
    public final void onFrameEnd(RequestMetadata metadata, long time, FrameInfo frame) {
        ListenerEntry[] entries = this.listeners;
        int count = entries.length;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                ListenerEntry entry = entries[index];
                if (entry.direct) {
                    entry.listener.onFrameEnd(metadata, time, frame);
                } else {
                    Executor executor = entry.executor;
                    // Tag 1 tells the shared FrameDispatch to deliver onFrameEnd.
                    FrameDispatch dispatch = new FrameDispatch((byte) 1);
                    dispatch.entry = entry;
                    dispatch.metadata = metadata;
                    dispatch.time = time;
                    dispatch.frame = frame;
                    VarHandle.storeStoreFence();
                    executor.execute(dispatch);
                }
            }
        }
    }
}
