/*
 * Groups small one-argument conversions behind one callback, with the kind byte choosing which one
 * runs. They cover packing and unpacking integer sizes and bounds into vector forms, field
 * accessors, a velocity-tracker table wipe, and resolving a frame's active physical camera id.
 * Kinds 0 to 3 come in opposite pairs. Any throwable from a kind is rethrown unchanged.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ValueMapper implements ResultCallback {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    PackedIntSize size = (PackedIntSize) obj;
                    long packed = size.packed;
                    // The high 32 bits become the first component and the low 32 bits the second,
                    // so packed 0x0000000400000007 gives (4, 7).
                    return new Vector2((int) (packed >> 32), (int) (packed & 0xffffffffL));
                }
                case 1: {
                    Vector2 vector = (Vector2) obj;
                    int round = Math.round(vector.v1);
                    // Each float component is rounded and clamped at 0, so (3.6, -2.2) becomes (4,
                    // 0) and packs as 4 << 32 = 17179869184.
                    int width = round < 0 ? 0 : round;
                    int round1 = Math.round(vector.v2);
                    // Masking the height to 32 bits keeps it from spilling into the width half.
                    return PackedIntSize.of((long) width << 32 | (round1 >= 0 ? round1 : 0) & 0xffffffffL);
                }
                case 2: {
                    Bounds bounds = (Bounds) obj;
                    // Copies the four edges in left, top, right, bottom order, and kind 3 reads
                    // them back in the same order.
                    return new Vector4(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }
                case 3: {
                    Vector4 vector = (Vector4) obj;
                    return new Bounds(vector.v1, vector.v2, vector.v3, vector.v4);
                }
                case 4:
                    return ((Vector1) obj).v1;
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes every row of the velocity tracker table in one statement.
                    SQLiteStatement statement = connection.prepare("DELETE FROM velocity_tracker");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitResult.INSTANCE;
                }
                case 6:
                    // Kinds 6, 7 and 8 read the third, first and second fields of a tracked
                    // sample.
                    return ((TrackedSample) obj).third;
                case 7:
                    return ((TrackedSample) obj).first;
                case 8:
                    return ((TrackedSample) obj).second;
                case 9: {
                    IdentityValue identityValue = (IdentityValue) obj;
                    // Returns its argument unchanged after a null check.
                    identityValue.getClass();
                    return identityValue;
                }
                default: {
                    // Active physical camera id: the frame's own result first, then the looked-up one, then the metadata's.
                    FrameMetadata metadata = (FrameMetadata) obj;
                    metadata.getClass();
                    boolean isLookup = metadata instanceof FrameLookup;
                    String none = null;
                    FrameLookup lookup;
                    if (isLookup) {
                        lookup = (FrameLookup) metadata;
                    } else {
                        lookup = null;
                    }
                    String physicalId;
                    if (lookup != null) {
                        CameraFrame frame = (CameraFrame) lookup.get(CameraFrame.class);
                        if (frame != null) {
                            CaptureResult.Key<String> key = CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID;
                            key.getClass();
                            physicalId = frame.result.get(key);
                            // A frame id ends the search even if it is empty; in that case null is
                            // returned without trying the later sources.
                            if (physicalId != null) {
                                return physicalId != null && physicalId.length() != 0 ? physicalId : none;
                            }
                        }
                    }
                    CaptureResult result;
                    // A lookup that holds no capture result, or metadata that is not a lookup,
                    // falls through to the metadata's own result.
                    if (lookup != null && (result = (CaptureResult) lookup.get(CaptureResult.class)) != null) {
                        physicalId = result.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID);
                    } else {
                        physicalId = null;
                    }
                    if (physicalId == null) {
                        CaptureResult metadataResult = metadata.getCaptureResult();
                        if (metadataResult != null) {
                            physicalId = metadataResult.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID);
                        } else {
                            physicalId = null;
                        }
                    }
                    // Empty ids are treated like missing ones.
                    return physicalId != null && physicalId.length() != 0 ? physicalId : none;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
