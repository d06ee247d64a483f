/*
 * Reacts to the platform's view translation callbacks for a Compose host view. Each handler sets
 * the content capture manager's translation state, then scans every occupied entry of its slot
 * table and calls that entry's translation callback where the entry's state calls for it. Clear
 * calls the clear callback of any entry with a state, hide sends false to entries holding true,
 * and show sends true to entries holding false. Every handler returns true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class TranslationCallback implements ViewTranslationCallback {
    /**
     * A single shared instance; the class holds no fields of its own.
     */
    public static final TranslationCallback INSTANCE = new TranslationCallback();

    @Override
    public final boolean onClearTranslation(View view) {
        view.getClass();
        // The view must be a ComposeHost or the cast throws.
        TranslationManager mgr = ((ComposeHost)view).getContentCaptureManager$ui();
        mgr.getClass();
        mgr.translationState = TranslationState.SHOW_ORIGINAL;
        ScatterTable table = mgr.slotTable();
        Object[] keys = table.keys;
        long[] metadata = table.metadata;
        // last is the final metadata index scanned; with fewer than two words the table is not
        // walked at all.
        int last = metadata.length - 2;
        if (last >= 0) {
            int i = 0;
            do {
                long word = metadata[i];
                // each metadata word holds eight control bytes; a clear high bit marks an occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every word before last and 7 for last itself: when i equals
                    // last, ~0 is -1 and its sign bit gives 1.
                    int count = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < count; ++j) {
                        // A low byte below 128 has its high bit clear, so its slot is occupied.
                        if ((0xFFL & word) < 128L) {
                            // Byte j of word i maps to slot i*8+j; for example, word 2 byte 3 is
                            // slot 19.
                            int idx = (i << 3) + j;
                            Object owner = keys[idx];
                            // Each key is an EntryHolder whose node state carries the slot config
                            // read below.
                            SlotConfig local = ((EntryHolder)owner).node.state.slots;
                            Object tempState = local.get(TranslationKeys.STATE);
                            Object state = tempState != null ? tempState : null;
                            // Any non-null state qualifies here, unlike hide and show, which test
                            // for a specific boolean.
                            if (state != null) {
                                Object clearAction = local.get(TranslationSlots.CLEAR_CALLBACK);
                                Object action = clearAction != null ? clearAction : null;
                                TranslationHolder holder = (TranslationHolder)action;
                                if (holder != null) {
                                    ValueSupplier callback = (ValueSupplier)holder.callback;
                                    if (callback != null) {
                                        Boolean result = (Boolean)callback.get();
                                    }
                                }
                            }
                        }

                        // Shifting by 8 brings the next control byte into the low position.
                        word >>= 8;
                    }

                    // A word with fewer than eight scanned bytes is the last one, so the scan ends
                    // there.
                    if (count != 8) {
                        break;
                    }
                }

                // Stops after the last word even when the test above skipped all of its bytes.
                if (i == last) {
                    break;
                }

                ++i;
            } while(true);
        }

        // Returns true whether or not any entry had a callback.
        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        view.getClass();
        TranslationManager mgr = ((ComposeHost)view).getContentCaptureManager$ui();
        mgr.getClass();
        // Hiding also restores SHOW_ORIGINAL; the scan below is the same as in onClearTranslation.
        mgr.translationState = TranslationState.SHOW_ORIGINAL;
        ScatterTable table = mgr.slotTable();
        Object[] keys = table.keys;
        long[] metadata = table.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int i = 0;
            do {
                long word = metadata[i];
                // each metadata word holds eight control bytes; a clear high bit marks an occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < count; ++j) {
                        if ((0xFFL & word) < 128L) {
                            int idx = (i << 3) + j;
                            Object owner = keys[idx];
                            SlotConfig local = ((EntryHolder)owner).node.state.slots;
                            Object tempState = local.get(TranslationKeys.STATE);
                            Object state = tempState != null ? tempState : null;
                            // Only entries whose state is exactly TRUE are switched, receiving
                            // FALSE through the show callback.
                            if (ObjectsUtil.equalsNullSafe(state, Boolean.TRUE)) {
                                Object showAction = local.get(TranslationSlots.CALLBACK);
                                Object action = showAction != null ? showAction : null;
                                TranslationHolder holder = (TranslationHolder)action;
                                if (holder != null) {
                                    Callback2 callback = (Callback2)holder.callback;
                                    if (callback != null) {
                                        Boolean result = (Boolean)callback.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }

                        word >>= 8;
                    }

                    if (count != 8) {
                        break;
                    }
                }

                if (i == last) {
                    break;
                }

                ++i;
            } while(true);
        }

        return true;
    }

    @Override
    public final boolean onShowTranslation(View view) {
        view.getClass();
        TranslationManager mgr = ((ComposeHost)view).getContentCaptureManager$ui();
        mgr.getClass();
        // Showing sets SHOW_TRANSLATED before the same scan.
        mgr.translationState = TranslationState.SHOW_TRANSLATED;
        ScatterTable table = mgr.slotTable();
        Object[] keys = table.keys;
        long[] metadata = table.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int i = 0;
            do {
                long word = metadata[i];
                // each metadata word holds eight control bytes; a clear high bit marks an occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < count; ++j) {
                        if ((0xFFL & word) < 128L) {
                            int idx = (i << 3) + j;
                            Object owner = keys[idx];
                            SlotConfig local = ((EntryHolder)owner).node.state.slots;
                            Object tempState = local.get(TranslationKeys.STATE);
                            Object state = tempState != null ? tempState : null;
                            // Only entries whose state is FALSE are switched, receiving TRUE;
                            // entries with no state or with TRUE stay as they are.
                            if (ObjectsUtil.equalsNullSafe(state, Boolean.FALSE)) {
                                Object showAction = local.get(TranslationSlots.CALLBACK);
                                Object action = showAction != null ? showAction : null;
                                TranslationHolder holder = (TranslationHolder)action;
                                if (holder != null) {
                                    Callback2 callback = (Callback2)holder.callback;
                                    if (callback != null) {
                                        Boolean result = (Boolean)callback.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }

                        word >>= 8;
                    }

                    if (count != 8) {
                        break;
                    }
                }

                if (i == last) {
                    break;
                }

                ++i;
            } while(true);
        }

        return true;
    }
}
