/*
 * Implements a single-argument callback with two unrelated behaviours chosen by the variant byte;
 * the fields are untyped so each behaviour can cast them to its own types. Variant 0 handles the
 * result of key generation: it stores the received Cipher under a fresh random id, marks success,
 * and launches an export coroutine with a completion handler attached. If nothing was received, it
 * reports an error instead. Variant 1 binds a camera preview and a frame analyzer to a lifecycle
 * owner and returns a handle that holds what is needed to release them.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

public final class KeyGenerationTask implements Callback2 {
    /**
     * 0 selects the key-export path and is set by the long constructor; 1 selects the camera path
     * and is set by the no-arg constructor, which assigns no other field.
     */
    public final byte variant;
    public AtomicBoolean cancelled;
    public Object cipherFactory;
    public Object coroutineScope;
    public Object deviceName;
    public Object context;
    public Object passwordChars;
    public MutableStateHolder resultState;
    public Object previousPairingProposal;
    public Object previousPairingResult;
    public Object keysFolder;
    public Object backupFilename;
    public Object keepClient;
    public MutableStateHolder backupMessageState;
    public MutableStateHolder exportFilePathState;
    public Object exportJobState;

    public KeyGenerationTask(AtomicBoolean cancelled, ShareManager cipherFactory, TaskScope coroutineScope, String deviceName, Context context, char[] passwordChars, MutableStateHolder resultState, Clearable previousPairingProposal, Clearable previousPairingResult, String keysFolder, String backupFilename, KeepMobile keepClient, MutableStateHolder backupMessageState, MutableStateHolder exportFilePathState, MutableStateHolder exportJobState) {
        this.variant = 0;
        this.cancelled = cancelled;
        this.cipherFactory = cipherFactory;
        this.coroutineScope = coroutineScope;
        this.deviceName = deviceName;
        this.context = context;
        this.passwordChars = passwordChars;
        this.resultState = resultState;
        this.previousPairingProposal = previousPairingProposal;
        this.previousPairingResult = previousPairingResult;
        this.keysFolder = keysFolder;
        this.backupFilename = backupFilename;
        this.keepClient = keepClient;
        this.backupMessageState = backupMessageState;
        this.exportFilePathState = exportFilePathState;
        this.exportJobState = exportJobState;
    }

    // Two behaviours share this class; the variant picks which one runs.
    @Override
    public final Object invoke(Object unencryptedBlob) {
        switch (this.variant) {
            case 0: {
                AtomicBoolean cancelled = this.cancelled;
                ShareManager cipherFactory = (ShareManager) this.cipherFactory;
                TaskScope coroutineScope = (TaskScope) this.coroutineScope;
                String deviceName = (String) this.deviceName;
                Context context = (Context) this.context;
                char[] passwordChars = (char[]) this.passwordChars;
                MutableStateHolder resultState = this.resultState;
                Clearable previousPairingProposal = (Clearable) this.previousPairingProposal;
                Clearable previousPairingResult = (Clearable) this.previousPairingResult;
                String keysFolder = (String) this.keysFolder;
                String backupFilename = (String) this.backupFilename;
                KeepMobile keepClient = (KeepMobile) this.keepClient;
                MutableStateHolder backupMessageState = this.backupMessageState;
                MutableStateHolder exportFilePathState = this.exportFilePathState;
                MutableStateHolder exportJobState = (MutableStateHolder) this.exportJobState;
                // On cancellation the password is wiped and nothing else happens; the result state
                // is left unchanged.
                if (cancelled.get()) {
                    Arrays.fill(passwordChars, '\0');
                } else {
                    // A non-null argument is treated as the Cipher to store; null means generation
                    // produced nothing.
                    if (unencryptedBlob != null) {
                        // The random UUID links the stored entry to the export coroutine and to
                        // the completion handler, which both receive the same id.
                        String importId = UUID.randomUUID().toString();
                        ShareManager.store(cipherFactory, importId, (Cipher) unencryptedBlob, null, 0L, null, null, 60);
                        // Success is published before the export starts, so observers see it while
                        // the job is still running.
                        resultState.setValue(SuccessState.INSTANCE);
                        // The password array is handed on here, not wiped, because the export
                        // coroutine and the completion handler both receive it.
                        LaunchedJob exportJob = TaskLauncher.launch(coroutineScope, null, null, new ExportCoroutine(context, previousPairingProposal, previousPairingResult, keysFolder, backupFilename, cipherFactory, importId, keepClient, passwordChars, backupMessageState, exportFilePathState, resultState, null), 3);
                        // The completion handler carries the factory, id, job, password and
                        // job-state holder; all are written before the fence, so they are ordered
                        // ahead of its registration on the job.
                        BackgroundTask backgroundTask = new BackgroundTask((byte) 6);
                        backgroundTask.factory = cipherFactory;
                        backgroundTask.entryId = importId;
                        backgroundTask.job = exportJob;
                        backgroundTask.secret = passwordChars;
                        backgroundTask.jobState = exportJobState;
                        VarHandle.storeStoreFence();
                        exportJob.onCompletion(backgroundTask);
                        // The job is stored in exportJobState only after the handler is attached.
                        exportJobState.setValue(exportJob);
                    } else {
                        // Failure path: wipe the password, publish an ExportError built from
                        // deviceName, and show deviceName as a short toast (duration 0 is
                        // Toast.LENGTH_SHORT).
                        Arrays.fill(passwordChars, '\0');
                        resultState.setValue(new ExportError(deviceName));
                        Toast.makeText(context, deviceName, 0).show();
                    }
                    return EmptyResult.VALUE;
                }
                return EmptyResult.VALUE;
            }
            default: {
                // Camera path: the fields are read here in other roles and mostly as other types,
                // so their names do not describe these values.
                MutableStateHolder analysisState = this.resultState;
                ExecutorService executorService = (ExecutorService) this.cipherFactory;
                BindOwner owner = (BindOwner) this.coroutineScope;
                ValueSupplier onFailure = (ValueSupplier) this.deviceName;
                StateReader providerState = this.backupMessageState;
                SurfaceHostView previewView = (SurfaceHostView) this.keysFolder;
                AtomicBoolean busy = this.cancelled;
                AnalyzerTarget target = (AnalyzerTarget) this.backupFilename;
                AnalyzerContext analyzerContext = (AnalyzerContext) this.context;
                AnalyzerHook hook = (AnalyzerHook) this.passwordChars;
                Callback2 onResult = (Callback2) this.exportJobState;
                Executor callbackExecutor = (Executor) this.previousPairingProposal;
                AtomicBoolean released = (AtomicBoolean) this.previousPairingResult;
                Callback2 onError = (Callback2) this.keepClient;
                MutableStateHolder statusState = this.exportFilePathState;
                CameraHandle provider = (CameraHandle) providerState.getValue();
                Object handle;
                // With no camera provider yet, an EmptyHandle is returned and nothing is bound.
                if (provider == null) {
                    handle = new EmptyHandle((byte) 2);
                } else {
                    PreviewConfig previewConfig = new ConfigBuilder((byte) 2).buildPreviewConfig();
                    ConfigChecks.check(previewConfig);
                    PreviewStage preview = new PreviewStage(previewConfig);
                    preview.mode = PreviewStage.DEFAULT_MODE;
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    RatioPolicy ratio = RatioPolicy.DEFAULT;
                    SelectorSpec selector = new SelectorSpec();
                    selector.ratio = ratio;
                    selector.fallback = null;
                    // Each fence orders the writes to a freshly built object before that object is
                    // handed to other code.
                    VarHandle.storeStoreFence();
                    ConfigBuilder builder = new ConfigBuilder((byte) 0);
                    builder.options.put(ConfigChecks.SELECTOR_KEY, selector);
                    builder.options.put(AnalysisConfig.MODE_KEY, 0);
                    AnalysisConfig analysisConfig = builder.buildAnalysisConfig();
                    ConfigChecks.check(analysisConfig);
                    // The format option defaults to 1 and rotation defaults to false. Only format
                    // 4 with rotation enabled is rejected: the message is logged and null is
                    // returned before any analysis object is created or published.
                    if (((Integer) analysisConfig.getOrDefault(AnalysisConfig.FORMAT_KEY, Integer.valueOf(1))).intValue() == 4) {
                        Boolean defaultRotation = Boolean.FALSE;
                        if ((Boolean) analysisConfig.getOrDefault(AnalysisConfig.ROTATION_ENABLED_KEY, defaultRotation)) {
                            ErrorLog.report("setOutputImageRotationEnabled(true) is not supported when PRIVATE format is used.");
                            return null;
                        }
                    }
                    FrameAnalysis analysis = new FrameAnalysis(analysisConfig);
                    // The new lock object is stored in the analysis and also guards the pipeline,
                    // analyzer and executor updates below.
                    Object lock = analysis.lock = new Object();
                    VarHandle.storeStoreFence();
                    // The analysis is published to analysisState before binding, so it is already
                    // present when CameraCleanup.release receives analysisState after a failed
                    // bind.
                    analysisState.setValue(analysis);
                    FrameAnalyzer analyzer = new FrameAnalyzer();
                    analyzer.busy = busy;
                    analyzer.target = target;
                    analyzer.context = analyzerContext;
                    analyzer.hook = hook;
                    analyzer.onResult = onResult;
                    analyzer.executor = callbackExecutor;
                    analyzer.released = released;
                    analyzer.onError = onError;
                    analyzer.statusState = statusState;
                    VarHandle.storeStoreFence();
                    synchronized (lock) {
                        FramePipeline pipeline = analysis.pipeline;
                        // If a pipeline already exists, the analyzer is attached to it straight
                        // away through an adapter that runs on executorService.
                        if (pipeline != null) {
                            AnalyzerAdapter adapter = new AnalyzerAdapter((byte) 6);
                            adapter.delegate = analyzer;
                            VarHandle.storeStoreFence();
                            pipeline.attach(executorService, adapter);
                        }
                        // State 1 and refresh() are applied only when no analyzer was installed
                        // before, that is on the first installation.
                        if (analysis.analyzer == null) {
                            analysis.state = 1;
                            analysis.refresh();
                        }
                        analysis.executor = executorService;
                        analysis.analyzer = analyzer;
                    }
                    // Binding ties the preview and the analysis to the lifecycle owner; any
                    // exception releases the analysis through CameraCleanup and then calls
                    // onFailure.
                    try {
                        provider.camera.checkReady();
                        CameraChoice cameraChoice = CameraChoice.DEFAULT;
                        provider.bind(owner, cameraChoice, preview, analysis);
                    } catch (Exception e) {
                        CameraCleanup.release(released, analysisState, executorService);
                        onFailure.get();
                    }
                    // A ReleaseHandle is returned whether or not binding succeeded; it holds the
                    // provider, the released flag, the analysis state and the executor.
                    ReleaseHandle releaseHandle = new ReleaseHandle((byte) 1);
                    handle = releaseHandle;
                    releaseHandle.handle = provider;
                    releaseHandle.released = released;
                    releaseHandle.state = analysisState;
                    releaseHandle.executor = executorService;
                    VarHandle.storeStoreFence();
                }
                return handle;
            }
        }
    }

    public KeyGenerationTask() {
        variant = 1;
    }
}
