/*
 * Runs one of five callbacks, chosen by the kind byte fixed at construction. apply reads its
 * captured inputs from the three untyped reference fields and intValue, and casts them to what its
 * branch expects. It treats the argument as a placement scope, a state that was read, or an SQLite
 * connection. Kinds 0 and 2 and the default branch place measured children, kind 1 records a
 * derived-state dependency, and kind 3 reads one permission row. Callers must fill the fields the
 * kind needs before calling apply, or the casts fail.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ActionDispatcher implements ResultCallback {
    /**
     * Selects the branch in apply; any value other than 0 to 3 runs the default row placement.
     */
    public final byte kind;

    /**
     * What each slot holds depends on kind; each branch casts them to the types it needs.
     */
    public Object firstRef, secondRef, thirdRef;
    public int intValue;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {

            // Places each row of cells side by side, mirrored for right-to-left layouts.
            case 0 -> {
                java.util.ArrayList rows = (java.util.ArrayList) firstRef;
                MeasureScope measure = (MeasureScope) thirdRef;
                int gapPx = intValue;
                java.util.ArrayList ys = (java.util.ArrayList) secondRef;
                Placeable scope = (Placeable) arg;

                int rowCount = rows.size();
                // rows and ys are indexed in parallel, so ys needs an entry for every row.
                for (int r = 0; r < rowCount; r++) {
                    java.util.List row = (java.util.List) rows.get(r);
                    int cellCount = row.size();
                    int[] sizes = new int[cellCount];
                    for (int j = 0; j < cellCount; j++) {
                        Measurer p0 = (Measurer) row.get(j);
                        // Every cell except the last one is followed by an 8dp gap.
                        int hGap = (j < row.size() - 1 ? measure.roundToPx(8.0f) : 0);
                        // Each size is the cell width plus its trailing gap; for example, widths
                        // 40 and 60 with an 8px gap give {48, 60}.
                        sizes[j] = p0.size + hGap;
                    }
                    // xs is passed to the arrangement call while still unset, and each entry is
                    // then read as that cell's x.
                    int[] xs = new int[cellCount];
                    if (measure.getLayoutDirection() == LayoutDirection.Ltr) {
                        ContinuationIntercepted.arrangeLtr(gapPx, sizes, xs, false);
                    } else {
                        ContinuationIntercepted.arrangeRtl(sizes, xs, true);
                    }
                    int cellCount2 = row.size();
                    for (int j = 0; j < cellCount2; j++) {
                        Measurer p0 = (Measurer) row.get(j);
                        int x = xs[j];
                        // Every cell in a row gets the same y, the entry for that row in ys.
                        int y = ((Number) ys.get(r)).intValue();
                        Placeable.placeAtOrigin(scope, p0, x, y);
                    }
                }
                return Unit.INSTANCE;
            }

            // Records a state read during a derived state calculation, keeping the lowest nesting level.
            case 1 -> {
                DerivedStateValue state = (DerivedStateValue) firstRef;
                IntHolder nesting = (IntHolder) secondRef;
                DependencyMap dependencies = (DependencyMap) thirdRef;
                int baseLevel = intValue;
                // A read of the state being computed is rejected instead of being recorded as a
                // dependency on itself.
                if (arg != state) {
                    // Reads of any other type are ignored, but the branch still returns Unit.
                    if (arg instanceof ObservedState) {
                        // Depth of this read relative to the level captured when the callback was
                        // built.
                        int level = nesting.value - baseLevel;
                        int index = dependencies.findIndex(arg);
                        // An existing entry keeps the smaller of its stored level and the new one;
                        // for example, stored 1 and new 3 keeps 1. A missing entry compares
                        // against Integer.MAX_VALUE, so the new level is stored.
                        dependencies.put(Math.min(level, index >= 0 ? dependencies.values[index] : Integer.MAX_VALUE), arg);
                    }
                } else {
                    Checks.fail("A derived state calculation cannot read itself");
                    return null;
                }
                return Unit.INSTANCE;
            }

            // Scrolls the text to keep the cursor visible, then places it at the scroll offset.
            case 2 -> {
                HorizontalScrollLayoutModifier self = (HorizontalScrollLayoutModifier) firstRef;
                MeasureScope scope = (MeasureScope) thirdRef;
                Measurer result = (Measurer) secondRef;
                int vy = intValue;
                Placeable androidView = (Placeable) arg;

                int  ec       = self.cursorOffset;
                ScrollerPosition ct = self.scrollerPosition;
                TransformedTextHolder eo     = self.transformedText;
                // The provider may return null, and then no text layout is passed to the bounds
                // calculation.
                TextLayoutResultHolder valueText = (TextLayoutResultHolder) self.textLayoutResultProvider.invoke();
                TextLayoutValue boxedText = valueText != null ? valueText.value : null;
                boolean bv     = scope.getLayoutDirection() == LayoutDirection.Rtl;
                int  gw     = result.size;

                // Cursor bounds come from the cursor offset, the transformed text, the layout if
                // there is one, the direction and the measured width.
                Rect2 b      = BitUtils.computeBounds(androidView, ec, eo, boxedText, bv, gw);
                // The scroll position is updated from the cursor bounds, intValue and the measured
                // size before placement reads it.
                ct.scroll(Kind.Horizontal, b, vy, result.size);
                // Content moves left by the rounded scroll position; for example, position 12.6
                // places it at x = -13, y = 0.
                Placeable.placeHorizontal(androidView, result, Math.round(-ct.position.getValue()), 0);
                return Unit.INSTANCE;
            }

            // Looks up the stored permission for a caller, request type, event kind and relay.
            //   firstRef  = String         caller_    (bind 1)
            //   secondRef = String         requestType_ (bind 2)
            //   intValue  = int            eventKind_   (bind 3)
            //   thirdRef  = String         relay_       (bind 4)
            case 3 -> {
                String caller_  = (String) firstRef;
                String type_    = (String) secondRef;
                int  kind_      = intValue;
                String relay_   = (String) thirdRef;
                SQLiteConnection conn = (SQLiteConnection) arg;

                // All four filters are equality matches, and LIMIT 1 returns at most one row.
                SQLiteStatement stmt = conn.prepare("\n        SELECT * FROM nip55_permissions\n        WHERE callerPackage = ?\n        AND requestType = ?\n        AND eventKind = ?\n        AND relay = ?\n        ORDER BY eventKind DESC\n        LIMIT 1\n    ");
                try {
                    stmt.bindText(1, caller_);
                    stmt.bindText(2, type_);
                    stmt.bindLong(3, (long) kind_);
                    stmt.bindText(4, relay_);
                    // Columns are found by name, so the order of columns from SELECT * does not
                    // matter.
                    int i0 = BitUtils.columnIndex(stmt, "id");
                    int i1 = BitUtils.columnIndex(stmt, "callerPackage");
                    int i2 = BitUtils.columnIndex(stmt, "requestType");
                    int i3 = BitUtils.columnIndex(stmt, "eventKind");
                    int i4 = BitUtils.columnIndex(stmt, "relay");
                    int i5 = BitUtils.columnIndex(stmt, "decision");
                    int i6 = BitUtils.columnIndex(stmt, "expiresAt");
                    int i7 = BitUtils.columnIndex(stmt, "createdAt");
                    int i8 = BitUtils.columnIndex(stmt, "createdAtElapsed");
                    int i9 = BitUtils.columnIndex(stmt, "durationMs");
                    // No matching row gives null, not an exception.
                    if (!stmt.step()) {
                        return null;
                    } else {
                        Long id_    = stmt.getLong(i0);
                        // Despite its name, type_out holds the callerPackage column.
                        String type_out = stmt.getText(i1);
                        String type_2   = stmt.getText(i2);
                        long ek     = stmt.getLong(i3);
                        String relay_2 = stmt.getText(i4);
                        String dec_   = stmt.getText(i5);
                        // expiresAt and durationMs are the only columns checked for SQL NULL and
                        // mapped to null; the others are read as numbers.
                        Long exp_   = stmt.isNull(i6) ? null : (Long) stmt.getLong(i6);
                        Long deb_   = stmt.getLong(i7);
                        Long vin_   = stmt.getLong(i8);
                        Long heat_ = null;
                        if (!stmt.isNull(i9)) {
                            heat_ = stmt.getLong(i9);
                        }
                        // eventKind is read as a long and narrowed to int for the constructor.
                        Nip55Permission g_c = new Nip55Permission(
                            id_.longValue(),
                            type_out,
                            type_2,
                            (int) ek,
                            relay_2,
                            dec_,
                            exp_,
                            deb_.longValue(),
                            vin_.longValue(),
                            heat_
                        );
                        return g_c;
                    }
                } finally {
                    // Runs on every exit path, including the null return and any exception from
                    // binding or stepping.
                    stmt.close();
                }
            }

            // Places a row of items at the given x offsets, aligning each on the cross axis.
            default -> {
                Measurer[] items = (Measurer[]) firstRef;
                RowPlacementPolicy policy = (RowPlacementPolicy) secondRef;
                int crossSize = intValue;
                int[] xs = (int[]) thirdRef;
                Placeable scope = (Placeable) arg;

                // index walks xs in step with items, so xs needs an entry for every item.
                int index = 0;
                for (Measurer item : items) {
                    Object data = item.getParentData();
                    // Parent data of any other type, or null, means no child alignment.
                    ChildLayoutData childData = data instanceof ChildLayoutData ? (ChildLayoutData) data : null;
                    CrossAlignment cross = childData != null ? childData.crossAxisAlignment : null;
                    int y;
                    // A child's own cross-axis alignment takes precedence over the row's alignment.
                    if (cross != null) {
                        // Cross-axis position is always computed with left-to-right direction.
                        y = cross.alignment.position(item.height, crossSize, LayoutDirection.Ltr);
                    } else {
                        // Fallback: the row's vertical alignment places the item within crossSize.
                        y = policy.verticalAlignment.align(item.height, crossSize);
                    }
                    Placeable.placeAtOrigin(scope, item, xs[index], y);
                    index++;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
