/*
 * Gives locked access to a camera graph component and builds new graph components. Both getters
 * take the lock, throw once closed is set, and read the graph or context through the component's
 * references. createCameraGraph builds a component owned by the parent component and seeded with
 * the config and listener, wraps the build in a trace section named after the config id, and
 * returns that component's SurfaceSink.
 */
package unnamed;

import android.os.Trace;

import java.lang.invoke.VarHandle;

public final class CameraPipeComponent {
    public boolean closed;
    public ComponentImpl graphComponent;
    public Object lock;
    public int pipeId;

    public final CameraGraph getCameraGraph() {
        CameraGraph cameraGraph;
        synchronized (this.lock) {
            // The closed check and the reference read happen under a single hold of the lock, so
            // nothing can set closed under this lock between them.
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            cameraGraph = (CameraGraph) this.graphComponent.graphRef.get();
        }
        return cameraGraph;
    }

    public final CameraContext getCameraContext() {
        CameraContext cameraContext;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            cameraContext = (CameraContext) this.graphComponent.contextRef.get();
        }
        return cameraContext;
    }

    public final SurfaceSink createCameraGraph(CameraGraphConfig cameraGraphConfig, CameraGraphListener cameraGraphListener) {
        String formatId = CameraId.formatId(cameraGraphConfig.id);
        String traceName = "CXCP#CameraGraph-".concat(formatId);
        try {
            // The section is opened inside the try, so the finally block ends it even when
            // building the component throws.
            Trace.beginSection(traceName);
            ComponentImpl componentImpl = this.graphComponent;
            // Reading the static field makes sure the class is initialized first.
            Object weights = GfPolynomial.WEIGHTS;
            ComponentImpl parentComponent = componentImpl.parentComponent;
            GfPolynomial gfPolynomial = new GfPolynomial((byte) 7);
            gfPolynomial.owner = parentComponent;
            // The fence keeps the owner store ahead of any later store, so any thread that sees
            // the builder through a later write also sees its owner.
            VarHandle.storeStoreFence();
            SettleContinuation settleContinuation = new SettleContinuation((byte) 0);
            settleContinuation.quorum = cameraGraphConfig;
            settleContinuation.granted = cameraGraphListener;
            // Config and listener are written before the continuation is stored into the builder's
            // state, and this fence keeps those stores in that order.
            VarHandle.storeStoreFence();
            gfPolynomial.state = settleContinuation;
            return (SurfaceSink) gfPolynomial.createComponent().componentRef.get();
        } finally {
            Trace.endSection();
        }
    }

    public final String toString() {
        return CommonUtils.concatWithInt(this.pipeId, "CameraPipe-");
    }
}
