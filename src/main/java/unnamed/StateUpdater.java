/*
 * Works on a shared SessionState owner that must be assigned before dispatch, with the kind
 * picking the operation. Kind 1 always returns true, and kind 2 returns true whenever a cache
 * exists. Both then call Ranges.notifyUpdated, PinHelper.postRelayout and Checks.reposition on the
 * owner, in that order. Kind 2 returns false and does nothing when the owner has no layout cache.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

// Callback selected by kind:
//   0 - appends a copy of the current text layout, restyled with the owner's style, to the given list and
//       reports whether anything was appended.
//   1 - replaces the displayed text, creating the layout cache on first use or updating the cached layout entry.
//   2 - passes the layout cache to the owner's change callback and stores the given flag on it.
public final class StateUpdater implements Callback2 {
    /**
     * Read on every dispatch; kind 1 may create and assign its layoutCache.
     */
    public SessionState owner;
    public final byte kind;

    public StateUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object dispatch(Object value) {
        switch (this.kind) {
            case 0: {
                List segments = (List) value;
                // With no current layout, nothing is appended and false is returned.
                TextLayoutResult result = owner.currentState().textLayout;
                TextLayoutResult state = null;
                if (result != null) {
                    ParagraphParams data = result.data;
                    AnnotatedText text = data.text;
                    // The owner's style is merged with the default style to form the copy's style.
                    ShareCommand style = ShareCommand.of(owner.style, Defaults.defaultStyle, 0L, null, null, 0L, 0, 0L, 16777214);
                    // Every paragraph parameter except style is copied unchanged, and the cache
                    // key and line break come from the original result.
                    state = new TextLayoutResult(new ParagraphParams(text, style, data.placeholders, data.maxLines, data.softWrap, data.overflow, data.density, data.layoutDirection, data.fontResolver, data.constraints), result.cacheKey, result.lineBreak);
                    segments.add(state);
                }
                return state != null;
            }
            case 1: {
                AnnotatedText newText = (AnnotatedText) value;
                LayoutCache layoutCache = owner.layoutCache;
                EmptyApproverState placeholders = EmptyApproverState.EMPTY;
                if (layoutCache != null) {
                    // An equal text leaves the cache untouched, but the three notifications below
                    // still run.
                    if (!KeepUiKt.equalsNullSafe(newText, layoutCache.text)) {
                        layoutCache.text = newText;
                        LayoutCacheEntry entry = layoutCache.layout;
                        if (entry != null) {
                            ShareCommand style = owner.style;
                            FontResolver fontResolver = owner.fontResolver;
                            int maxLines = owner.maxLines;
                            boolean softWrap = owner.softWrap;
                            int overflow = owner.overflow;
                            int overflowLimit = owner.overflowLimit;
                            entry.text = newText;
                            // The comparison uses the entry's old style, so it must happen before
                            // the style is overwritten.
                            boolean sameLayout = style.matchesLayout(entry.style);
                            entry.style = style;
                            if (!sameLayout) {
                                // Example: flags 1 with a style change becomes 4 here and then 4
                                // << 2 | 2 = 18 below; without a change it becomes 1 << 2 | 2 = 6.
                                entry.flags <<= 2;
                                entry.cachedLayout = null;
                                entry.cachedIntrinsics = null;
                                entry.cachedWidth = -1;
                                entry.cachedHeight = -1;
                            }
                            entry.fontResolver = fontResolver;
                            entry.maxLines = maxLines;
                            entry.softWrap = softWrap;
                            entry.overflow = overflow;
                            entry.overflowLimit = overflowLimit;
                            entry.placeholders = placeholders;
                            entry.flags = entry.flags << 2 | 2L;
                            // Cached results are always reset after a text change, whether or not
                            // the style matched.
                            entry.cachedLayout = null;
                            entry.cachedIntrinsics = null;
                            entry.cachedWidth = -1;
                            entry.cachedHeight = -1;
                        }
                    }
                } else {
                    // The previous text is kept as originalText, and the new cache starts inactive
                    // with no layout.
                    AnnotatedText oldText = owner.lastText;
                    LayoutCache layoutCache2 = new LayoutCache();
                    layoutCache2.originalText = oldText;
                    layoutCache2.text = newText;
                    layoutCache2.active = false;
                    layoutCache2.layout = null;
                    VarHandle.storeStoreFence();
                    ShareCommand shareCommand = owner.style;
                    FontResolver fontResolver = owner.fontResolver;
                    int n = owner.maxLines;
                    boolean newLayout = owner.softWrap;
                    int overflow = owner.overflow;
                    int overflowLimit = owner.overflowLimit;
                    LayoutCacheEntry entry2 = new LayoutCacheEntry(newText, shareCommand, fontResolver, n, newLayout, overflow, overflowLimit, placeholders);
                    // The seed is applied before the entry is attached, so the owner never sees an
                    // unseeded entry.
                    entry2.applySeed(owner.currentState().seed);
                    layoutCache2.layout = entry2;
                    // The cache is published on the owner only after it is fully built.
                    owner.layoutCache = layoutCache2;
                }
                Ranges.notifyUpdated(owner);
                PinHelper.postRelayout(owner);
                Checks.reposition(owner);
                return true;
            }
            default: {
                boolean fromUi = (Boolean) value;
                SessionState session = owner;
                LayoutCache cache = session.layoutCache;
                if (cache == null) {
                    return false;
                }
                Callback2 cb = session.onChange;
                if (cb != null) {
                    // The listener receives the cache before active is updated, so it still sees
                    // the old flag.
                    cb.dispatch(cache);
                }
                // The cache is read again so that one replaced or cleared by the callback is
                // handled, and a null result is allowed.
                LayoutCache cache2 = session.layoutCache;
                if (cache2 != null) {
                    cache2.active = fromUi;
                }
                Ranges.notifyUpdated(session);
                PinHelper.postRelayout(session);
                Checks.reposition(session);
                return true;
            }
        }
    }
}
