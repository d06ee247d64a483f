/*
 * Bundles the output configurations, surface lists, request settings, session parameters, optional
 * input configuration, session type and template for one camera capture session. The three surface
 * lists are exposed as unmodifiable views, while outputConfigs is kept as passed. flattenOutputs
 * walks outputConfigs to list every surface in order, and createEmpty gives a config with no
 * outputs.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CameraCaptureSessionConfig {
    public static final List ALLOWED_FORMATS = Arrays.asList(new Integer[]{1, 5, 3});
    public final ArrayList outputConfigs;
    public final List outputs;
    public final List deferredOutputs;
    public final List primaryOutputs;
    public final SessionParams sessionParameters;
    public final RequestSettings requestSettings;
    public final InputConfiguration inputConfiguration;
    public final int sessionType;
    public final SessionTemplate sessionTemplate;

    public CameraCaptureSessionConfig(final ArrayList outputConfigs, final ArrayList outputs, final ArrayList deferredOutputs, final ArrayList primaryOutputs, final RequestSettings requestSettings, final SessionParams sessionParameters, final InputConfiguration inputConfiguration, final int sessionType, final SessionTemplate sessionTemplate) {
        this.outputConfigs = outputConfigs;
        // Collections.unmodifiableList wraps the list without copying, so later changes to the
        // caller's ArrayList still show through.
        this.outputs = Collections.unmodifiableList((List<? extends Object>)outputs);
        this.deferredOutputs = Collections.unmodifiableList((List<? extends Object>)deferredOutputs);
        this.primaryOutputs = Collections.unmodifiableList((List<? extends Object>)primaryOutputs);
        this.sessionParameters = sessionParameters;
        this.requestSettings = requestSettings;
        this.inputConfiguration = inputConfiguration;
        this.sessionType = sessionType;
        this.sessionTemplate = sessionTemplate;
    }

    public static CameraCaptureSessionConfig createEmpty() {
        // Only the request settings get a real value, from a fresh SessionConfigBuilder.
        // Parameters, input configuration and template stay null, and the session type is 0.
        return new CameraCaptureSessionConfig(new ArrayList(), new ArrayList(0), new ArrayList(0), new ArrayList(0), new SessionConfigBuilder().build(), null, null, 0, null);
    }

    /**
     * Lists each template's primary surface followed by its shared surfaces, keeping template
     * order. For example, templates A (primary a, shared a1, a2) and B (primary b) give [a, a1,
     * a2, b].
     */
    public final List flattenOutputs() {
        final ArrayList<Object> list = new ArrayList<Object>();
        final ArrayList outputConfigs = this.outputConfigs;
        final int size = outputConfigs.size();
        for (int i = 0; i < size; ++i) {
            final SessionTemplate sessionTemplate = (SessionTemplate) outputConfigs.get(i);
            list.add(sessionTemplate.primarySurface);
            for (SurfaceHandle surface : (List<SurfaceHandle>) sessionTemplate.sharedSurfaces) {
                list.add(surface);
            }
        }
        return Collections.unmodifiableList((List<?>)list);
    }
}
