/*
 * Persistent map from NodeCache keys to Node values, built on a HashNode trie. putEntry never
 * changes the current map: it returns either the same map or a new one with the updated root and
 * size. Lookups check the argument's type first and treat keys or values of other types as absent.
 */
package unnamed;

public final class ValueHolderMap extends PersistentMapBase implements Map2 {
    /**
     * Shared empty map with the empty trie root and size 0.
     */
    public static final ValueHolderMap EMPTY = new ValueHolderMap(HashNode.EMPTY, 0);

    /**
     * The key's hashCode picks the trie path, starting at shift 0. A null PutResult means nothing
     * changed, so the same map is returned. Otherwise the size grows by one only when added is
     * true.
     */
    public final ValueHolderMap putEntry(NodeCache nodeCache, Node node) {
        int hashCode = nodeCache.hashCode();
        PutResult setResult = root.put(hashCode, 0, nodeCache, node);
        if (setResult == null) {
            return this;
        }
        HashNode trieNode = (HashNode) setResult.node;
        boolean z = setResult.added;
        return new ValueHolderMap(trieNode, size + (z ? 1 : 0));
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of another type gives false instead of a ClassCastException. containsValue and get
        // apply the same guard.
        if (!(obj instanceof NodeCache)) {
            return false;
        }
        return super.containsKey((NodeCache) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof Node)) {
            return false;
        }
        return super.containsValue((Node) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof NodeCache)) {
            return null;
        }
        return (Node) super.get((NodeCache) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof NodeCache)) {
            return obj2;
        }
        // A key of another type returns the given default. Otherwise the default is cast to Node,
        // so a non-null default of another type throws ClassCastException.
        return (Node) Map2.super.getOrDefault((NodeCache) obj, (Node) obj2);
    }

    public ValueHolderMap(HashNode root, int size) {
        super(root, size);
    }
}
