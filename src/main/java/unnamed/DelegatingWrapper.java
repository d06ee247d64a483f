/*
 * Wraps a primary layout result and adds an eviction step that depends on kind. Size, capacity,
 * map view, root and node lists are all forwarded to primary, whatever the kind. Before evicting,
 * the wrapper writes generation into the owner. Kind 0 sets minGeneration, calls
 * fallback.evictStale, then scans the owner's slot map to drop stale entries before sweeping.
 * Every other kind sets currentGeneration, calls fallback.evictStale and sweeps only when the
 * owner's state has no pending owner.
 */
package unnamed;

import java.util.Map;

public final class DelegatingWrapper implements MeasuredLayout {
    public final byte kind;
    public LayoutNode2 owner;
    public MeasuredLayout primary;
    public MeasuredLayout fallback;
    /**
     * The generation is copied into owner before eviction: into minGeneration for kind 0, and into
     * currentGeneration for any other kind.
     */
    public int generation;

    public DelegatingWrapper(byte kind) { this.kind = kind; }

    @Override
    public int size() {
        switch (kind) {
            case 0: return primary.size();
            default: return primary.size();
        }
    }

    @Override
    public int capacity() {
        switch (kind) {
            case 0: return primary.capacity();
            default: return primary.capacity();
        }
    }

    @Override
    public Map asMap() {
        switch (kind) {
            case 0: return primary.asMap();
            default: return primary.asMap();
        }
    }

    @Override
    public void evictStale() {
        switch (kind) {
            case 0: {
                LayoutNode2 c = owner;
                c.minGeneration = generation;
                fallback.evictStale();
                ElementList nodes = c.nodes;
                SlotMap slots = c.slots;
                long[] metadata = slots.metadata;

                // Each long in metadata packs eight one-byte slot markers. Groups 0 through
                // metadata.length - 2 are scanned, so a length below 2 skips the scan, and a
                // length of 3 reads groups 0 and 1.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int group = 0;
                    while (true) {
                        long bits = metadata[group];

                        // A group is skipped only when all eight of its marker bytes have the high
                        // bit set and the lowest bit clear.
                        if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                            // The count is eight for every group except the last, where it is
                            // seven. For group < last the difference is negative, so the shifted
                            // term is 0. At group == last the term is 1. With last 1, group 0
                            // scans 8 slots and group 1 scans 7.
                            int count = 8 - (~(group - last) >>> 31);

                            for (int index2 = 0; index2 < count; index2++) {
                                skip: {
                                    // The low byte is the marker of the current slot, and a value
                                    // below 0x80 means the slot holds an entry.
                                    if ((bits & 0xFFL) < 0x80L) {
                                        int index = (group << 3) + index2;
                                        Object key = slots.keys[index];
                                        CaptureResult2 result = (CaptureResult2) slots.values[index];

                                        int keyIndex = nodes.indexOf(key);
                                        // A key missing from nodes just has its entry removed. A
                                        // key found at a position at or beyond minGeneration is
                                        // first replaced there with TOMBSTONE, then its entry is
                                        // removed. A key found before minGeneration keeps its
                                        // entry untouched.
                                        if (keyIndex >= 0) {
                                            if (keyIndex >= c.minGeneration) {
                                                Object sentinel = ContextFactory.TOMBSTONE;
                                                Object[] nodeElements = nodes.elements;
                                                Object old = nodeElements[keyIndex];
                                                nodeElements[keyIndex] = sentinel;
                                            } else {
                                                break skip;
                                            }
                                        }

                                        // Results whose key is in retainedKeys are disposed before
                                        // their slot is emptied.
                                        if (c.retainedKeys.contains(key)) {
                                            result.dispose();
                                        }

                                        slots.removeValueAt(index);
                                    }
                                }

                                // Shifts the next slot's marker into the low byte.
                                bits >>= 8;
                            }

                            // Only the last group has a count below eight, so scanning it ends the
                            // loop here. A skipped last group ends at the group == last check
                            // instead.
                            if (count != 8) {
                                break;
                            }
                        }

                        if (group == last) {
                            break;
                        }

                        group++;
                    }
                }

                c.sweep(c.currentGeneration);
                return;
            }
            default: {
                LayoutNode2 c = owner;
                c.currentGeneration = generation;
                fallback.evictStale();
                if (c.state.pendingOwner == null) {
                    c.sweep(c.currentGeneration);
                }
                return;
            }
        }
    }

    @Override
    public LayoutRoot getRoot() {
        switch (kind) {
            case 0: return primary.getRoot();
            default: return primary.getRoot();
        }
    }

    @Override
    public Result3 getNodes() {
        switch (kind) {
            case 0: return primary.getNodes();
            default: return primary.getNodes();
        }
    }

    @Override
    public Result3 getChildren() {
        switch (kind) {
            case 0: return primary.getChildren();
            default: return primary.getChildren();
        }
    }
}
