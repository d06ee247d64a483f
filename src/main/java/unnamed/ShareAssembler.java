/*
 * Reassembles a payload that arrives as numbered JSON chunks and passes other accepted inputs
 * through unchanged. parseInput is the entry point and holds the instance lock. It routes chunk
 * objects to addChunk, which collects them in chunks until every index for the announced total is
 * present. Those chunks are then joined in index order by the native reassembly call.
 * expectedTotal and receivedCount are volatile, so progress can be read without the lock, and
 * reset clears all three fields.
 */
package unnamed;

import io.privkey.keep.uniffi.Keep_mobileKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ShareAssembler {
    public LinkedHashMap<Integer, String> chunks = new LinkedHashMap<>();
    public volatile int expectedTotal = -1;
    public volatile int receivedCount;

    public final synchronized String parseInput(String input) {
        String text = StringsKt.trim((CharSequence) input).toString();
        // Blank input returns the trimmed text. Text over 4096 characters returns null, and text
        // that does not start with "{" is returned as-is.
        if (StringsKt.isBlank(text)) {
            return text;
        } else if (text.length() > 4096) {
            return null;
        } else if (!StringsKt.startsWith(text, "{", false)) {
            return text;
        } else {
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (Exception | StackOverflowError e) {
                return null;
            }

            // Objects with f, t and d are chunks. Objects with version and encrypted_share, or
            // with v and k, are returned as text. Any other object yields null.
            return json.has("f") && json.has("t") && json.has("d") ? this.addChunk(json, text) : (json.has("version") && json.has("encrypted_share") ? text : (json.has("v") && json.has("k") ? text : null));
        }
    }

    public final String addChunk(JSONObject chunk, String rawJson) {
        int index = chunk.optInt("f", -1);
        int total = chunk.optInt("t", -1);
        // A valid chunk needs a total of 1 to 100 and an index in [0, total). A differing total
        // discards earlier chunks: for example, chunks for t=3 are cleared when a t=5 chunk
        // arrives.
        if (total > 0 && total <= 100 && index >= 0 && index < total) {
            if (this.expectedTotal == -1) {
                this.expectedTotal = total;
            } else if (this.expectedTotal != total) {
                this.reset();

                this.expectedTotal = total;
            }

            // A repeated index overwrites its entry, so the count tracks distinct indices: chunks
            // f=0, f=2, f=0 leave the size at 2.
            this.chunks.put(index, rawJson);
            this.receivedCount = this.chunks.size();
            if (this.chunks.size() == total) {
                List<String> orderedChunks = new ArrayList();
                Iterator rangeIterator = RangesKt.until(0, total).iterator();

                while (rangeIterator.hasNext()) {
                    int i = ((IntIterator) rangeIterator).nextInt();
                    String frame = this.chunks.get(i);
                    if (frame != null) {
                        orderedChunks.add(frame);
                    }
                }

                if (orderedChunks.size() == total) {
                    try {
                        String reassembled = Keep_mobileKt.reassembleAnimatedFrames(orderedChunks);
                        this.reset();

                        // State is reset on both success and failure. Results over 8192 characters
                        // are dropped, and a thrown exception ends in null.
                        return reassembled.length() > 8192 ? null : reassembled;
                    } catch (Exception e) {
                        this.reset();
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public final synchronized void reset() {
        this.chunks.clear();
        this.receivedCount = 0;
        this.expectedTotal = -1;
    }
}
