/*
 * Mutable builder over a persistent hash trie. It starts from a PersistentTrieMap's root and size,
 * and applies put and remove through HashNode operations that receive the builder itself. snapshot
 * turns the current root back into a persistent map. Mutators reset oldValue to null before the
 * node call and return whatever it holds afterwards, while size changes go through updateCount,
 * which also bumps modCount. The public Map methods accept only NodeCache keys and Node values and
 * treat anything else as absent.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class HashMapBuilder
extends AbstractMap
implements Map,
MapView {
   public HashNode root;
   public int count;
   /**
    * Holds the last map returned by snapshot, or the map the builder began from. It is reused
    * while the root stays the same.
    */
   public PersistentTrieMap cachedSnapshot;
   public int modCount;
   public Object oldValue;
   public OwnershipToken ownership = new OwnershipToken((byte) 21);

   public HashMapBuilder(PersistentTrieMap map) {
      this.root = map.root;
      this.count = map.size;
      this.cachedSnapshot = map;
   }

   public final PersistentTrieMap snapshot() {
      HashNode node = this.root;
      PersistentTrieMap cachedMap = this.cachedSnapshot;
      // Compares by reference: any edit that produced a new root forces a new PersistentTrieMap
      // and a new ownership token. Otherwise the cached map is returned again.
      if (node != cachedMap.root) {
         this.ownership = new OwnershipToken((byte) 21);
         cachedMap = new PersistentTrieMap(this.root, this.count);
      }
      this.cachedSnapshot = cachedMap;
      return cachedMap;
   }

   public final boolean containsKeyNode(Object key) {
      int hash;
      // A null key hashes to 0, and every lookup starts at shift 0 on the root.
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.containsKey(hash, 0, key);
   }

   public final Object lookup(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.get(hash, 0, key);
   }

   @Override
   public void clear() {
      // Clearing resets to the shared EMPTY node and counts as a modification.
      this.root = HashNode.EMPTY;
      this.updateCount(0);
   }

   @Override
   public boolean containsKey(Object key) {
      // A key that is not a NodeCache is reported absent without consulting the trie.
      return !(key instanceof NodeCache) ? false : this.containsKeyNode((NodeCache) key);
   }

   @Override
   public boolean containsValue(Object value) {
      return !(value instanceof Node) ? false : super.containsValue((Node) value);
   }

   @Override
   public Set entrySet() {
      return new EntryView(this, (byte) 0);
   }

   @Override
   public Object get(Object key) {
      return !(key instanceof NodeCache) ? null : (Node) this.lookup((NodeCache) key);
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      return !(key instanceof NodeCache) ? defaultValue : (Node) super.getOrDefault((NodeCache) key, (Node) defaultValue);
   }

   public final Object removeInternal(Object key) {
      this.oldValue = null;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      // A null result from the node means the trie emptied, so the root falls back to EMPTY.
      HashNode updated = this.root.remove(hash, key, 0, this);
      HashNode node = updated;
      if (updated == null) {
         node = HashNode.EMPTY;
      }

      this.root = node;
      return this.oldValue;
   }

   /**
    * Every call increments modCount, even when the count does not change, such as clearing an
    * already empty builder.
    */
   public final void updateCount(int newCount) {
      this.count = newCount;
      ++this.modCount;
   }

   @Override
   public int size() {
      return this.count;
   }

   @Override
   public Set keySet() {
      return new EntryView(this, (byte) 1);
   }

   @Override
   public Object put(Object key, Object value) {
      this.oldValue = null;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      this.root = this.root.put(hash, key, value, 0, this);
      return this.oldValue;
   }

   @Override
   public void putAll(Map map) {
      PersistentMapBase source = null;
      PersistentMapBase direct;
      // Persistent maps and other builders are merged node by node, with a builder first frozen
      // through snapshot. Any other Map falls back to AbstractMap.putAll, which calls put for each
      // entry.
      if (map instanceof PersistentMapBase) {
         direct = (PersistentMapBase) map;
      } else {
         direct = null;
      }

      if (direct == null) {
         HashMapBuilder builder;
         if (map instanceof HashMapBuilder) {
            builder = (HashMapBuilder) map;
         } else {
            builder = null;
         }

         if (builder != null) {
            source = builder.snapshot();
         }
      } else {
         source = direct;
      }

      if (source != null) {
         // counter collects how many keys were already present, giving a new size of source.size +
         // oldCount - counter.count. Merging 3 entries, one of them a duplicate, into 5 gives 3 +
         // 5 - 1 = 7.
         Counter counter = new Counter();
         counter.count = 0;
         int oldCount = this.count;
         HashNode node = this.root;
         HashNode otherRoot = source.root;
         this.root = node.putAll(otherRoot, 0, counter, this);
         int newCount = source.size + oldCount - counter.count;
         // updateCount runs only if the size changed, so a merge of existing keys alone leaves
         // modCount as it was.
         if (oldCount != newCount) {
            this.updateCount(newCount);
         }
         return;
      }

      super.putAll(map);
   }

   @Override
   public boolean remove(Object key, Object value) {
      int oldCount = this.count;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      HashNode updated = this.root.removeEntry(hash, key, value, 0, this);
      HashNode node = updated;
      if (updated == null) {
         node = HashNode.EMPTY;
      }

      this.root = node;
      // Success is judged by a change in count, because the node call returns only the new root.
      return oldCount != this.count;
   }

   @Override
   public Object remove(Object key) {
      return !(key instanceof NodeCache) ? null : (Node) this.removeInternal((NodeCache) key);
   }

   @Override
   public Collection values() {
      return new ValuesView(this, (byte) 1);
   }
}
