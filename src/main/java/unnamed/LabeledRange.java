package unnamed;

/**
 * An indexed entry with a label that marks either a single start or, through the three-argument
 * constructor, a range from start to end.
 */
public final class LabeledRange extends IndexedEntry {
    public final boolean hasRange;
    public final int rangeEnd;
    public final String label;

    public LabeledRange(int start, String label) {
        super(start);
        this.label = label;
        this.hasRange = false;
        // Without a range, rangeEnd is 0 and hasRange is false.
        this.rangeEnd = 0;
    }

    public LabeledRange(int start, int end, String label) {
        super(start);
        this.hasRange = true;
        this.rangeEnd = end;
        this.label = label;
    }
}
