/*
 * Keeps a string and a list of strings as char arrays so that their contents can be overwritten
 * later. The constructor copies each input into its own array. wipe zero-fills every array and
 * drops the references, after which both fields are null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SecureCharBuffer extends ExportState
{
    public char[] chars;
    public ArrayList chunks;
    
    public SecureCharBuffer(final String s, final List list) {
        super();
        s.getClass();
        list.getClass();
        this.chars = s.toCharArray();
        // Presized to the list's size when that is known, and to 10 otherwise.
        final ArrayList chunks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final char[] charArray = ((String)iterator.next()).toCharArray();
            charArray.getClass();
            chunks.add(charArray);
        }
        this.chunks = chunks;
    }
    
    /**
     * Synchronized so that concurrent wipes do not interleave; a second call finds both fields
     * null and does nothing.
     */
    public final synchronized void wipe() {
        final char[] array = this.chars;
        if (array != null) {
            // Filling with '\0' overwrites the characters before the reference is dropped.
            Arrays.fill(array, '\0');
        }
        this.chars = null;
        final ArrayList chunks = this.chunks;
        if (chunks != null) {
            final Iterator iterator = chunks.iterator();
            while (iterator.hasNext()) {
                Arrays.fill((char[])iterator.next(), '\0');
            }
        }
        this.chunks = null;
    }
}
