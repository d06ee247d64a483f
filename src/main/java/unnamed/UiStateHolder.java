package unnamed;

/**
 * Holds the current query, category, source, sort order and selection, plus a dirty state that
 * update sets to true when it replaces them.
 */
public final class UiStateHolder {
    public CacheState dirty;
    public long timestamp;
    public j12 query;
    public DensityConverter category;
    public SourceRef source;
    public ShareCommand sortOrder;
    public Object selection;

    // Bits of mask: 1 keeps the current query, 2 the current category, 8 the current sort order.
    public static void update(UiStateHolder uiStateHolder, j12 query, DensityConverter category, ShareCommand sortOrder, int mask) {
        if ((mask & 1) != 0) {
            query = uiStateHolder.query;
        }
        if ((mask & 2) != 0) {
            category = uiStateHolder.category;
        }
        SourceRef source = uiStateHolder.source;
        if ((mask & 8) != 0) {
            sortOrder = uiStateHolder.sortOrder;
        }
        Object obj = uiStateHolder.selection;
        j12 currentQuery = uiStateHolder.query;
        CacheState cacheState = uiStateHolder.dirty;
        // query is compared by identity and the rest with equalsNullSafe; source comes from the
        // holder itself, so in practice only the query, category and sort order can make this test
        // fail.
        if (query == currentQuery && KeepUiKt.equalsNullSafe(category, uiStateHolder.category) && KeepUiKt.equalsNullSafe(source, uiStateHolder.source) && KeepUiKt.equalsNullSafe(sortOrder, uiStateHolder.sortOrder)) {
            if (!KeepUiKt.equalsNullSafe(obj, uiStateHolder.selection)) {
                uiStateHolder.selection = obj;
                cacheState.setValue(Boolean.TRUE);
            }
            return;
        }
        // Any difference rewrites all four fields together and marks dirty; e.g. mask 1|8 with a
        // new category changes only the category, but the query and sort order are written back
        // with their current values.
        uiStateHolder.query = query;
        uiStateHolder.category = category;
        uiStateHolder.source = source;
        uiStateHolder.sortOrder = sortOrder;
        cacheState.setValue(Boolean.TRUE);
    }
}
