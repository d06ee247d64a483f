/*
 * Recognizes a single-touch gesture along two paths. processFrame works on frames of Touch objects
 * and tracks pendingGesture. processMotion works on snapshots of TouchState objects and tracks
 * recognizedTouch. On each path, a Main pass first captures a touch and starts waiting, and a
 * later Main pass either cancels or emits the tracked position and finishes. The Final pass
 * cancels when a conflicting touch appears and turns status "recognized" back to "idle". Both
 * paths use clearSelection, and its flag selects which tracked field is reset.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public class GestureDetector extends BaseComponent2 {
    /**
     * The Touch consumed from an accepted frame that awaits confirmation; null while the frame
     * path is idle.
     */
    public Touch pendingGesture;
    /**
     * The TouchState tracked by the motion path; null while that path has nothing waiting.
     */
    public TouchState recognizedTouch;

    @Override
    public final void dispose() {
        // A DialogCancelled event is dispatched only when both a context and a shown dialog exist.
        // The dialog and the pending frame gesture are cleared either way.
        if (context != null) {
            DialogShown dialog = this.dialogShown;
            if (dialog != null) {
                context.dispatch(new DialogCancelled(dialog));
            }
        }

        this.dialogShown = null;
        clearSelection(false);
    }

    @Override
    public final void processFrame(Frame frame, Phase phase, long dependencies) {
        super.processFrame(frame, phase, dependencies);
        if (phase == Phase.Main) {
            if (pendingGesture != null) {
                List touches = frame.touches;
                int size = touches.size();
                // Any touch that fails the validity check blocks recognition. The inner scan then
                // cancels if a touch is released or matching, and otherwise returns with the
                // gesture still pending for a later frame.
                for (int i = 0; i < size; i++) {
                    if (!Geometry.isValid((Touch) touches.get(i))) {
                        long marginStartMs = frameTimeOf(dependencies);
                        int count = touches.size();
                        for (int j = 0; j < count; j++) {
                            Touch touch = (Touch) touches.get(j);
                            if (touch.isReleased() || Geometry.isMatching(touch, dependencies, marginStartMs)) {
                                clearSelection(false);
                                return;
                            }
                        }

                        return;
                    }
                }

                ((Touch) touches.get(0)).consume();

                if (active) {
                    status = "recognized";
                    Touch gesture = pendingGesture;
                    emit(gesture.position, false);
                    finish();
                }

                pendingGesture = null;
                return;
            }

            // With no gesture pending, an accepted frame's first touch is consumed and becomes
            // pending. Waiting starts only when active.
            if (Gate.accepts(frame, true)) {
                Touch target = (Touch) frame.touches.get(0);
                target.consume();

                pendingGesture = target;
                if (active) {
                    status = "waiting";
                    beginWaiting(target);
                    return;
                }
            }
        } else if (phase == Phase.Final) {
            if (pendingGesture != null) {
                List touches = frame.touches;
                int size = touches.size();
                for (int i = 0; i < size; i++) {
                    Touch otherTouch = (Touch) touches.get(i);
                    if (otherTouch.isReleased() && otherTouch != pendingGesture) {
                        clearSelection(false);
                        break;
                    }
                }
            }
            // Final runs after Main, so a "recognized" status set during Main lasts only until
            // this reset to "idle".
            if (ObjectsUtil.equalsNullSafe(status, "recognized")) {
                status = "idle";
            }
        }
    }

    @Override
    public final void processMotion(Snapshot snapshot, Phase phase) {
        ArrayList touches = (ArrayList) snapshot.touches;
        // The listener is created at most once, while active and while no recognizer exists.
        prepare();
        if (active && recognizer == null) {
            TouchListener listener = new TouchListener();
            listener.owner = this;
            // publish the listener's fields before it is handed out
            VarHandle.storeStoreFence();
            attach(listener);
            recognizer = listener;
        }

        if (phase == Phase.Main) {
            if (recognizedTouch == null) {
                int size = touches.size();
                for (int i = 0; i < size; i++) {
                    // Whichever index makes es.C return true, it is the touch at index 0 that is
                    // marked and tracked.
                    if (es.C((TouchState) touches.get(i))) {
                        TouchState touchState = (TouchState) touches.get(0);
                        touchState.recognized = true;
                        recognizedTouch = touchState;

                        if (active) {
                            status = "waiting";
                            beginMotionWaiting(touchState);
                        }
                        return;
                    }
                }
                return;
            }

            int size = touches.size();
            // Touches that are unrecognized, still tracking and not ended are skipped. The first
            // touch that is not skipped triggers a distance check, and the method returns either
            // way.
            for (int i = 0; i < size; i++) {
                TouchState candidate = (TouchState) touches.get(i);
                if (!candidate.recognized && candidate.tracking && !candidate.ended) {
                    continue;
                }

                float threshold = ((ThresholdConfig) if0.t(this, SessionKeys.threshold)).distance();
                int count = touches.size();
                for (int j = 0; j < count; j++) {
                    TouchState other = (TouchState) touches.get(j);
                    TouchState tracked = recognizedTouch;
                    // Example: with threshold 8 and the tracked touch at (0,0), another touch at
                    // (6,8) lies at distance 10, so the selection is cancelled.
                    boolean tooFar = Math.abs(Offset2.getDistance(Offset2.minus(other.position, tracked.position))) > threshold;
                    if (other.recognized || tooFar) {
                        clearSelection(true);
                        return;
                    }
                }
                return;
            }

            ((TouchState) touches.get(0)).recognized = true;
            if (active) {
                status = "recognized";
                TouchState tracked = recognizedTouch;
                emit(tracked.position, true);
                finish();
            }
            recognizedTouch = null;
            return;
        }

        if (phase == Phase.Final) {
            if (recognizedTouch != null) {
                int size = touches.size();
                for (int i = 0; i < size; i++) {
                    TouchState touchState = (TouchState) touches.get(i);
                    // A recognized touch other than the tracked one means a competing gesture, so
                    // the motion path is cancelled.
                    if (touchState.recognized && touchState != recognizedTouch) {
                        clearSelection(true);
                        break;
                    }
                }
            }

            if (ObjectsUtil.equalsNullSafe(status, "recognized")) {
                status =  "idle";
            }
        }
    }

    /**
     * The flag picks which path is reset: true clears the motion path's tracked touch, false
     * clears the frame path's pending gesture. cancelPending receives the same flag, and status
     * returns to "idle".
     */
    public final void clearSelection(boolean useRecognizedTouch) {
        if (useRecognizedTouch) {
            recognizedTouch = null;
        } else {
            pendingGesture = null;
        }
        cancelPending(useRecognizedTouch);
        status = "idle";
    }

    @Override
    public final void resumeSearch() {
        // Resuming search cancels only the motion path and leaves any pending frame gesture in
        // place.
        clearSelection(true);
    }

    public GestureDetector(Context2 origin, ResultConverter intInputConverter, boolean shouldGetParentIfFalse, boolean setActiveOnClick, String text, Config3 attachedConfig, ValueSupplier scopeConfig) {
        super(origin, intInputConverter, shouldGetParentIfFalse, setActiveOnClick, text, attachedConfig, scopeConfig);
    }
}
