/*
 * A Source over a string that creates a new RegexRangeIterator for each iteration. Each iterator
 * starts in state -1 with a range from 0 to the text's length, so separate iterations never share
 * progress.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class CharSequenceIterable implements Source {
    public final String text;
    public final int length;

    public CharSequenceIterable(String str, int i, SuspendFunction2 suspendFunction2) {
        this.text = str;
        this.length = i;
        this.options = suspendFunction2;
    }

    @Override // unnamed.Source
    public final Iterator iterator() {
        RegexRangeIterator regexRangeIterator = new RegexRangeIterator();
        regexRangeIterator.input = this;
        regexRangeIterator.state = -1;
        // The same range object serves as both the start and the next search index, and it spans
        // the whole string, e.g. 0 to 5 for "hello".
        regexRangeIterator.nextSearchIndex = regexRangeIterator.start = Ranges.createRange(0, 0, this.text.length());
        // The fence publishes the iterator's fields before it is returned.
        VarHandle.storeStoreFence();
        return regexRangeIterator;
    }

    public final SuspendFunction2 options;
}
