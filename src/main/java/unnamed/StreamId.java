/*
 * Wraps an int id with value equality and hashing, printing it through streamName with the
 * "Stream-" text.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StreamId {
    public int streamId;

    public static String streamName(int i) {
        return CommonUtils.concatWithInt(i, "Stream-");
    }

    public static StreamId of(int streamId) {
        StreamId obj = new StreamId();
        obj.streamId = streamId;
        // Orders the id store before the object is returned, so a thread it is published to sees
        // the id set.
        VarHandle.storeStoreFence();
        return obj;
    }

    @Override
    public final boolean equals(Object other) {
        int i = this.streamId;
        return (other instanceof StreamId) && i == ((StreamId)other).streamId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.streamId);
    }

    @Override
    public final String toString() {
        return streamName(this.streamId);
    }
}
