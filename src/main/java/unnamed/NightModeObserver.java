/*
 * Tracks a camera extension's night mode indicator from completed capture results and publishes it
 * as an int mode of 0, 1 or 2 to an observable controller. Setting a null session or calling reset
 * puts the mode back to 0.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

public final class NightModeObserver implements SessionObserver, CaptureResultListener {
    public AtomicInteger currentMode;
    public ObservableValue controller;
    public CaptureSession session;
    public boolean active;

    public final void applyMode(final int mode) {
        // getAndSet returns the previous mode, so the controller is told only about changes. For
        // example, two results that both report 1 notify once.
        if (this.currentMode.getAndSet(mode) != mode) {
            // On the main thread the value is set directly; on any other thread it goes through
            // postValue.
            if (RuntimeUtils.isMainThread()) {
                this.controller.setValue(mode);
            }
            else {
                this.controller.postValue(mode);
            }
        }
    }

    @Override
    public final void setSession(final CaptureSession session) {
        this.session = session;
        if (session == null) {
            this.applyMode(0);
        }
    }

    @Override
    public final void onCaptureCompleted(final RequestInfo request, final long frameNumber, final FrameResult result) {
        // Results are ignored below API level 36 and while no session is set. A result without the
        // indicator leaves the mode unchanged.
        if (Build.VERSION.SDK_INT >= 36 && this.session != null) {
            final ResultMetadata metadata = result.metadata;
            final CaptureResult.Key<Integer> key = CaptureResult.EXTENSION_NIGHT_MODE_INDICATOR;
            final Number indicator = (Integer) metadata.values.get(key);
            if (indicator != null) {
                // Indicator values other than 1 and 2 are reported as 0.
                int mode;
                switch (indicator.intValue()) {
                    case 1: {
                        mode = 1;
                        break;
                    }
                    case 2: {
                        mode = 2;
                        break;
                    }
                    default: {
                        mode = 0;
                        break;
                    }
                }
                this.applyMode(mode);
            }
        }
    }

    @Override
    public final void reset() {
        this.applyMode(0);
    }
}
