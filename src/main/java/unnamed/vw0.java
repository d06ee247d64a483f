/*
 * A byte-selected supplier over value. Selector 0 returns a boxed colour interpolated between a
 * TransitionHolder range's start and stop, at the default curve's value for fraction 0. Any other
 * selector groups an ItemStore's items by key into a new Intrinsics2 map and returns it wrapped in
 * a MapHolder. A key is a CompositeKey of id and tag, or just the boxed id when tag is null.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class vw0 implements ValueSupplier {
    public final byte target;
    public Object value;

    public vw0(byte b) {
        this.target = b;
    }

    @Override
    public final Object invoke() {
        switch (this.target) {
            case 0: {
                SourceRef range = ((TransitionHolder) this.value).range;
                return Colors.box(ObjectsUtil.interpolate(range.start, range.stop, CurveDefaults.DEFAULT.transform(0.0f)));
            }
            default: {
                ArrayList items = ((ItemStore) this.value).items;
                int size = items.size();
                Intrinsics2 map = new Intrinsics2(size);
                int size2 = items.size();
                for (int i = 0; i < size2; i++) {
                    KeyedItem item = (KeyedItem) items.get(i);
                    Object entry = item;
                    Object tag = item.tag;
                    int id = item.id;
                    Object key = tag != null ? new CompositeKey(id, item.tag) : Integer.valueOf(id);
                    // A negative slot is the inverted insertion index of a missing key.
                    int slot = map.findSlot(key);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : map.values[slot];
                    // The first item for a key is stored on its own. A second item turns the entry
                    // into a two-item ArrayBucket, and later items are appended to that bucket.
                    // Example: tagless items a(1), b(1) and c(2) give 1 -> [a, b] and 2 -> c.
                    if (existing != null) {
                        if (existing instanceof ArrayBucket) {
                            ArrayBucket bucket = (ArrayBucket) existing;
                            bucket.add(entry);
                            entry = bucket;
                        } else {
                            Object[] array = Lists.EMPTY;
                            ArrayBucket bucket2 = new ArrayBucket(2);
                            bucket2.add(existing);
                            bucket2.add(entry);
                            entry = bucket2;
                        }
                    }
                    if (absent) {
                        // ~slot recovers the insertion index, so a slot of -4 gives 3.
                        int insertAt = ~slot;
                        map.keys[insertAt] = key;
                        map.values[insertAt] = entry;
                    } else {
                        map.values[slot] = entry;
                    }
                }
                MapHolder holder = new MapHolder();
                holder.map = map;
                // The fence publishes the filled map before the holder is returned.
                VarHandle.storeStoreFence();
                return holder;
            }
        }
    }
}
