/*
 * Factory that gives out one CachedEntry per keyA value. It creates entries lazily and keeps them
 * in a LongMap that is guarded by the map's own monitor.
 */
package unnamed;

public class CachingObjectFactory extends FactoryBase {
   public volatile CachedEntry firstSlot;
   public volatile CachedEntry secondSlot;
   public final LongMap cache;

   public CachingObjectFactory(FactoryContext context, int originId, String a) {
      super(context, IdGenerator.counter.incrementAndGet());
      int loadFactor = CacheDefaults.capacity;
      this.cache = new LongMap(6);
      new SlotMap();
   }

   public CachedEntry getOrCreate(String classCode, long keyA, long keyB) {
      long slot = keyA;
      LongMap map = this.cache;
      // Lookup and insert happen under one lock, so concurrent calls with the same keyA get the
      // same entry. keyB and classCode are used only by the call that creates the entry.
      synchronized (map) {
         Object result;
         Object obj = map.get(slot);
         if (obj == null) {
            obj = new CachedEntry(slot, keyB, classCode, this);
            LongMap target = this.cache;
            long key = slot;
            Object created = obj;
            target.put(key, created);
            result = created;
         } else {
            result = obj;
         }

         return (CachedEntry)result;
      }
   }
}
