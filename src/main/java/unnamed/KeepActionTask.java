/*
 * Runs one of seventeen unrelated actions chosen by the kind byte given to the constructor, using
 * four untyped argument slots that the caller fills before calling run. Each case casts receiver,
 * contextArg, stringArg and extraArg to the types it needs, so a slot holding the wrong type fails
 * with ClassCastException at run time. The actions include copying an account's npub, encrypting
 * and storing share data, launching coroutines, building camera components, and updating UI state.
 * Most cases return Unit.INSTANCE, the camera cases return the object they built, and several
 * share-storage failures return null. Any throwable from a case is rethrown unchanged and
 * undeclared through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import io.privkey.keep.uniffi.KeepMobileException;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.RecoveryTierConfig;
import io.privkey.keep.uniffi.ShareMetadataInfo;

import java.io.FileOutputStream;
import java.lang.invoke.VarHandle;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class KeepActionTask implements CipherProvider2 {
    /**
     * Selects the switch case in run; kinds 0 to 15 have their own case, and every other byte
     * value, negatives included, falls to the default case.
     */
    public final byte kind;
    /**
     * The four slots are only read in run, and what each one holds depends on kind; they must be
     * set before run is called.
     */
    public Object receiver;
    public Object contextArg;
    public Object stringArg;
    public Object extraArg;

    public KeepActionTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        try {
            // Within a case, the order in which the slots are read does not matter; each case
            // casts all of its slots up front and then acts.
            switch (this.kind) {
                case 0: {
                    AccountInfo account = (AccountInfo) this.receiver;
                    Context context = (Context) this.contextArg;
                    String copiedMessage = (String) this.stringArg;
                    String failureMessage = (String) this.extraArg;
                    // Converts the account's group public key hex to npub form; a null result
                    // means the conversion failed and shows the failure message instead.
                    String npub = Keep_mobileKt.hexToNpub(account.groupPubkeyHex);
                    if (npub != null) {
                        FloatValueFactory.copyText(context, npub);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, copiedMessage, 0).show();
                    } else {
                        Toast.makeText(context, failureMessage, 0).show();
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    ((ActionHost) this.receiver).perform((CipherProvider2) this.contextArg, (ActionSpec) this.stringArg, (LayoutDirection) this.extraArg);
                    return Unit.INSTANCE;
                case 2: {
                    String shareKey = (String) this.stringArg;
                    ShareManager cryptoOps = (ShareManager) this.receiver;
                    byte[] data = (byte[]) this.contextArg;
                    ShareMetadataInfo metadata = (ShareMetadataInfo) this.extraArg;
                    // The three input checks log an error and return null rather than throwing, so
                    // a caller must treat null as a rejected store and Unit as success.
                    if (StringUtils.isBlank(shareKey)) {
                        ErrorLog.error("Share key must not be blank");
                        return null;
                    }
                    if (!EncryptedPrefsFactory.isValidName(shareKey)) {
                        ErrorLog.error("Share key must not contain NUL");
                        return null;
                    }
                    if (data.length == 0) {
                        ErrorLog.error("Share data must not be empty");
                        return null;
                    }
                    // Four storage paths follow: the DKG secret key, the approver key, any other
                    // key starting with "__keep_", and ordinary share keys, which need a request
                    // context.
                    if (shareKey.equals("__keep_dkg_secret_v1")) {
                        // The data is sealed with a fresh AES-GCM key, which is wrapped with the keystore's RSA key
                        synchronized (cryptoOps) {
                            // Loads the keystore before the certificate lookup below; the lookup
                            // runs under the same lock so loading and reading cannot interleave
                            // with another store.
                            cryptoOps.ensureLoaded();
                            Certificate cert = cryptoOps.keyStore.getCertificate("keep_dkg_secret");
                            PublicKey publicKey = cert != null ? cert.getPublicKey() : null;
                            if (publicKey == null) {
                                throw new KeepMobileException.StorageException("No DKG secret key available");
                            }
                            // Rebuilds the public key through a KeyFactory of the same algorithm
                            // from its X.509 encoding, and the RSA cipher below is initialized
                            // with that rebuilt key rather than the keystore object.
                            PublicKey publicKey2 = KeyFactory.getInstance(publicKey.getAlgorithm()).generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
                            // 32 random bytes form an AES-256 session key that is used once for
                            // this secret.
                            byte[] sessionKeyBytes = new byte[32];
                            new SecureRandom().nextBytes(sessionKeyBytes);
                            Cipher sessionCipher = Cipher.getInstance("AES/GCM/NoPadding");
                            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the provider
                            // generates one, which is read back with getIV after doFinal and must
                            // be stored next to the ciphertext.
                            sessionCipher.init(1, new SecretKeySpec(sessionKeyBytes, "AES"));
                            byte[] encryptedData = sessionCipher.doFinal(data);
                            byte[] sessionIv = sessionCipher.getIV();
                            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                            MGF1ParameterSpec mGF1ParameterSpec = MGF1ParameterSpec.SHA1;
                            // The OAEP spec is given explicitly: SHA-256 for the main digest and
                            // SHA-1 for MGF1, so decryption must use the same pair.
                            rsaCipher.init(1, publicKey2, new OAEPParameterSpec("SHA-256", "MGF1", mGF1ParameterSpec, PSource.PSpecified.DEFAULT));
                            Object wrapResult;
                            try {
                                wrapResult = rsaCipher.doFinal(sessionKeyBytes);
                            } catch (Throwable e) {
                                // A wrap failure is captured as a failure result and turned into a
                                // StorageException below; the original cause is not attached to
                                // it.
                                wrapResult = RuntimeSupport.createFailure(e);
                            }
                            if (ResultHelper.exceptionOrNull(wrapResult) != null) {
                                throw new KeepMobileException.StorageException("Failed to wrap DKG secret");
                            }
                            byte[] wrappedKey = (byte[]) wrapResult;
                            // Clears the raw session key once it is wrapped; only the RSA-wrapped
                            // form is persisted.
                            Arrays.fill(sessionKeyBytes, (byte) 0);
                            SharedPreferences.Editor editor = cryptoOps.prefs().edit();
                            // Flag 2 is Base64.NO_WRAP, which keeps each stored value on a single
                            // line.
                            String encodedKey = Base64.encodeToString(wrappedKey, 2);
                            SecurePrefsEditor prefsEditor = (SecurePrefsEditor) editor;
                            prefsEditor.putString("dkg_wrapped_key", encodedKey);
                            prefsEditor.putString("dkg_iv", Base64.encodeToString(sessionIv, 2));
                            prefsEditor.putString("dkg_data", Base64.encodeToString(encryptedData, 2));
                            // commit writes synchronously and returns false on failure, so the
                            // three entries are reported as saved only when the write succeeded.
                            if (!prefsEditor.commit()) {
                                throw new KeepMobileException.StorageException("Failed to save DKG secret");
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    if (shareKey.equals("__keep_approver")) {
                        ApproverStateFile holder = (ApproverStateFile) cryptoOps.approverHolder.getValue();
                        // Locking the holder serializes approver writes, so two writers cannot
                        // race on the temp file or on key creation.
                        synchronized (holder) {
                            SecretKey key = (SecretKey) holder.wrappingKeyStore.run();
                            if (key == null) {
                                // A new key may only be created when no state file exists yet
                                try {
                                    Path path = holder.file.toPath();
                                    // Reads the file's attributes without following symlinks only
                                    // to learn whether anything exists at the path. If it does,
                                    // the stored state cannot be decrypted without the missing key
                                    // and the store fails. Only NoSuchFileException lets a new key
                                    // be created; other I/O errors propagate.
                                    Files.readAttributes(path, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
                                    throw new KeepMobileException.StorageException("the approver state is stored but its wrapping key is missing");
                                } catch (NoSuchFileException e) {
                                    key = (SecretKey) holder.keyProvider.run();
                                }
                            }
                            byte[] encrypted = ApproverStateFile.encrypt(key, data);
                            // Write a temporary file, sync it, then rename it over the state file
                            FileOutputStream stream;
                            try {
                                // If opening the temp file fails, the partial temp file is deleted
                                // and the error rethrown, so the existing state file is untouched.
                                stream = new FileOutputStream(holder.tempFile());
                            } catch (Exception e) {
                                holder.tempFile().delete();
                                throw e;
                            }
                            try {
                                stream.write(encrypted);
                                // sync forces the encrypted bytes to disk before the rename, so
                                // the renamed file never points at unwritten data.
                                stream.getFD().sync();
                            } catch (Throwable t) {
                                try {
                                    // Closes the stream with the write or sync failure attached as
                                    // the primary error and rethrows it. Exceptions also delete
                                    // the temp file on the way out.
                                    AppLoggerRegistry.closeSuppressed(stream, t);
                                    throw t;
                                } catch (Exception e) {
                                    holder.tempFile().delete();
                                    throw e;
                                }
                            }
                            try {
                                stream.close();
                                // renameTo reports failure by returning false rather than
                                // throwing, so false is turned into a StorageException, and that
                                // exception also removes the temp file.
                                if (!holder.tempFile().renameTo(holder.file)) {
                                    throw new KeepMobileException.StorageException("the approver state could not be replaced");
                                }
                            } catch (Exception e) {
                                holder.tempFile().delete();
                                throw e;
                            }
                            // The state file's parent directory is passed to directorySync only
                            // after a successful rename.
                            holder.directorySync.accept(holder.file.getAbsoluteFile().getParentFile());
                        }
                        return Unit.INSTANCE;
                    }
                    if (StringOps.startsWith(shareKey, "__keep_", false)) {
                        // Java monitors are reentrant, so the inner synchronized on the same
                        // object does not block.
                        synchronized (cryptoOps) {
                            SecretKey secretKey;
                            synchronized (cryptoOps) {
                                // All "__keep_" keys other than the two above share the
                                // "keep_metadata" key, and they need no request context or
                                // registry entry.
                                secretKey = cryptoOps.getKey("keep_metadata", false);
                            }
                            Cipher cipher = ShareManager.createGcm(secretKey);
                            ShareEntry entry = cryptoOps.metadataFor(cryptoOps.metadataKey(shareKey));
                            byte[] ciphertext = ShareManager.encryptWith(cipher, data);
                            byte[] iv = cipher.getIV();
                            // Fails with NullPointerException if the cipher produced no IV, before
                            // anything is stored.
                            iv.getClass();
                            ShareManager.storeEncrypted(entry, ciphertext, iv, metadata);
                        }
                    } else {
                        // Ordinary share keys need a request id set on requestIdContext before
                        // run; without one, the problem is reported and null is returned.
                        String requestId = (String) cryptoOps.requestIdContext.get();
                        if (requestId == null) {
                            IllegalStateReporter.report("No request context - call setRequestIdContext first");
                            return null;
                        }
                        CipherMode mode = CipherMode.ENCRYPT;
                        // The per-request cipher from cipherFor is tried first, and the provider
                        // cached for the request id is the fallback. Both are asked for an ENCRYPT
                        // cipher bound to this share key.
                        Cipher cipher = cryptoOps.cipherFor(requestId, mode, shareKey);
                        if (cipher == null) {
                            CipherProvider cachedProvider = (CipherProvider) cryptoOps.cipherCache.get(requestId);
                            cipher = cachedProvider != null ? cachedProvider.createCipher(shareKey, mode) : null;
                        }
                        if (cipher == null) {
                            IllegalStateReporter.report("No authenticated cipher available for this request");
                            return null;
                        }
                        // Encryption happens before the set-aside and registry checks, so a
                        // rejected store still consumes the cipher but writes nothing.
                        byte[] ciphertext = ShareManager.encryptWith(cipher, data);
                        byte[] iv2 = cipher.getIV();
                        iv2.getClass();
                        if (cryptoOps.setAside().contains(shareKey)) {
                            IllegalStateReporter.report("This share is set aside. Restore or discard it first");
                            return null;
                        }
                        boolean isRegistered = false;
                        // Registry result handling: a PairingSuccess answers membership from its
                        // set, PairingUnknown counts as not registered, PairingFailure is
                        // reported, and any other result hits noWhenBranchMatched.
                        RegistryResult currentRegistry = cryptoOps.registry().read("all_share_keys");
                        if (currentRegistry instanceof PairingSuccess) {
                            isRegistered = ((Set) ((PairingSuccess) currentRegistry).value).contains(shareKey);
                        } else if (!currentRegistry.equals(PairingUnknown.INSTANCE)) {
                            if (currentRegistry.equals(PairingFailure.INSTANCE)) {
                                IllegalStateReporter.report("Share registry could not be read");
                                return null;
                            }
                            IllegalStateReporter.noWhenBranchMatched();
                            return null;
                        }
                        // An unregistered key may be stored only if no share exists for it, or if
                        // the existing share has the same identifier as the new metadata. Example:
                        // a stored ShareOther with a different identifier is refused, and a
                        // ShareCorrupt is always refused.
                        if (!isRegistered) {
                            ShareState currentShare = cryptoOps.shareState(shareKey);
                            if (!currentShare.equals(ShareNone.INSTANCE)) {
                                if (!(currentShare instanceof ShareOther)) {
                                    if (!currentShare.equals(ShareCorrupt.INSTANCE)) {
                                        IllegalStateReporter.noWhenBranchMatched();
                                        return null;
                                    }
                                    IllegalStateReporter.report("An unlisted share is stored for this group");
                                    return null;
                                }
                                if (((ShareOther) currentShare).info.getIdentifier_Mh2AYeg() != metadata.getIdentifier_Mh2AYeg()) {
                                    IllegalStateReporter.report("An unlisted share is stored for this group");
                                    return null;
                                }
                            }
                        }
                        // The encrypted share is written first and then recorded in the registry,
                        // so a failure in recordShare leaves stored data that is not yet listed.
                        ShareManager.storeEncrypted(cryptoOps.metadataFor(cryptoOps.metadataKey(shareKey)), ciphertext, iv2, metadata);
                        cryptoOps.recordShare(shareKey);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultCallback onMigrationFailed = (ResultCallback) this.contextArg;
                    CipherProvider2 onDone = (CipherProvider2) this.stringArg;
                    MutableState bridgeLoading = (MutableState) this.extraArg;
                    // Hands the three UI callbacks to a RetryWrapper of kind 1 and launches it in
                    // the given scope; run returns without waiting for it.
                    Coroutines.launch(scope, null, null, new RetryWrapper(onMigrationFailed, onDone, bridgeLoading, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Context context = (Context) this.contextArg;
                    CameraParams config = (CameraParams) this.receiver;
                    PoolConfig poolConfig = (PoolConfig) this.stringArg;
                    LauncherConfig cameraContext = (LauncherConfig) this.extraArg;
                    // Everything between beginSection and endSection is traced under this name,
                    // and the same span is timed with elapsedRealtimeNanos for the debug log.
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    long startTime = SystemClock.elapsedRealtimeNanos();
                    // The pipe component comes from a lazy holder, so this getValue may be the
                    // call that first creates it.
                    CameraPipeComponent adapterComponent = (CameraPipeComponent) ((StorageBackend) poolConfig.lazyComponent).getValue();
                    CameraGraphConfig graphConfig = (CameraGraphConfig) poolConfig.graphConfig;
                    ThreadSettings threadSettings = (ThreadSettings) poolConfig.threadSettings;
                    // The getClass calls fail fast with NullPointerException on any null input
                    // before the adapter is built.
                    context.getClass();
                    config.getClass();
                    adapterComponent.getClass();
                    cameraContext.getClass();
                    graphConfig.getClass();
                    threadSettings.getClass();
                    CameraFactoryArgs adapterArgs = new CameraFactoryArgs();
                    adapterArgs.context = context;
                    adapterArgs.params = config;
                    adapterArgs.pipeComponent = adapterComponent;
                    adapterArgs.launcherConfig = cameraContext;
                    adapterArgs.graphConfig = graphConfig;
                    adapterArgs.threadSettings = threadSettings;
                    // Each store-store fence keeps the field writes above from being reordered
                    // after the object is handed on. Here, args is complete before the adapter
                    // refers to it.
                    VarHandle.storeStoreFence();
                    CameraFactoryAdapter result = new CameraFactoryAdapter();
                    // The adapter keeps a reference to itself and is also stored in the handler of
                    // kind 10, whose provider from SingleCheckProvider is set on
                    // componentProvider.
                    result.self = result;
                    result.args = adapterArgs;
                    MultiFacadeHandler componentFactory = new MultiFacadeHandler((byte) 10);
                    componentFactory.handle = result;
                    VarHandle.storeStoreFence();
                    result.componentProvider = SingleCheckProvider.of(componentFactory);
                    VarHandle.storeStoreFence();
                    // Level 3 is Log.DEBUG, so the timing below is computed and logged only when
                    // debug logging is enabled for the "CXCP" tag.
                    if (RuntimeSupport.isLoggable(3, "CXCP")) {
                        Object[] formatArgs = new Object[1];
                        long endTime = SystemClock.elapsedRealtimeNanos();
                        Dispatcher3 durationCompanion = DurationSupport.companion;
                        long elapsed = DurationUnits.convert(endTime - startTime, TimeScale.NANOSECONDS);
                        TimeScale unit = TimeScale.NANOSECONDS;
                        formatArgs[0] = DurationSupport.format(elapsed);
                        // Formats the elapsed time with three decimals and a millisecond suffix.
                        Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(formatArgs, 1))));
                    }
                    Trace.endSection();
                    return result;
                }
                case 5: {
                    PipeLauncher launcher = (PipeLauncher) this.receiver;
                    Context context = (Context) this.contextArg;
                    CameraParams params = (CameraParams) this.stringArg;
                    DurationSupport duration = (DurationSupport) this.extraArg;
                    CameraPipeComponent component;
                    try {
                        // Unlike the adapter case, this trace section is closed in a finally
                        // block, so it ends even when creation throws.
                        Trace.beginSection("Create CameraPipe");
                        long startTime = SystemClock.elapsedRealtimeNanos();
                        Context attributionContext = AttributionContexts.getAttributionContext(context);
                        attributionContext.getClass();
                        ExecutorHandle executorHandle = Arrays2.toExecutor(params.defaultDispatcher);
                        // The constant masks always evaluate to zero: 0x77 is binary 1110111 with
                        // bit 3 clear, and 8 & 1, 2 & 8 and 8 & 4 are each 0. Every null
                        // alternative below is therefore skipped and the passed values are used.
                        ExecutorHandle cameraExecutor = (0x77 & 8) != 0 ? null : executorHandle;
                        ThreadConfig threadConfig = new ThreadConfig();
                        threadConfig.cameraExecutor = cameraExecutor;
                        VarHandle.storeStoreFence();
                        LauncherConfig componentConfig = launcher.launcherConfig;
                        CameraBindings cameraBindings = (CameraBindings) componentConfig.bindings;
                        GfPolynomial polynomial = (GfPolynomial) componentConfig.polynomial;
                        CameraBindings camera = (8 & 1) != 0 ? null : cameraBindings;
                        GfPolynomial camera2 = (2 & 8) != 0 ? null : polynomial;
                        DurationSupport camerax = (8 & 4) != 0 ? null : duration;
                        PermissionConfig permissionConfig = new PermissionConfig();
                        permissionConfig.camera = camera;
                        permissionConfig.camera2 = camera2;
                        permissionConfig.camerax = camerax;
                        VarHandle.storeStoreFence();
                        StrictModeFlags strictModeFlags = new StrictModeFlags();
                        // Builds the pipe component from the attribution context, the executor
                        // config, the three bindings and default strict-mode flags.
                        component = CameraPipeFactory.create(new CameraPipeConfig(attributionContext, threadConfig, permissionConfig, strictModeFlags));
                        if (RuntimeSupport.isLoggable(3, "CXCP")) {
                            Object[] formatArgs = new Object[1];
                            long endTime = SystemClock.elapsedRealtimeNanos();
                            Dispatcher3 durationCompanion = DurationSupport.companion;
                            long elapsed = DurationUnits.convert(endTime - startTime, TimeScale.NANOSECONDS);
                            TimeScale unit = TimeScale.NANOSECONDS;
                            formatArgs[0] = DurationSupport.format(elapsed);
                            Log.d("CXCP", "Created CameraPipe in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(formatArgs, 1))));
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return component;
                }
                case 6: {
                    Float start = (Float) this.receiver;
                    TokenState tokenState = (TokenState) this.contextArg;
                    Float end = (Float) this.stringArg;
                    TokenRequestHandler handler = (TokenRequestHandler) this.extraArg;
                    // Boxed Float equals compares values, so a new fetch starts only when either
                    // bound differs from the stored range; repeating the same range does nothing.
                    if (!start.equals(tokenState.minValue) || !end.equals(tokenState.maxValue)) {
                        tokenState.minValue = start;
                        tokenState.maxValue = end;
                        // The new bounds are stored before the fetch job is created from them. The
                        // loading state is then set to true, done is cleared and ready is set.
                        tokenState.job = new TokenFetch(handler, tokenState.provider, start, end, null);
                        tokenState.loading.state.setValue(Boolean.TRUE);
                        tokenState.done = false;
                        tokenState.ready = true;
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultCallback callback = (ResultCallback) this.stringArg;
                    Context context = (Context) this.contextArg;
                    MutableState bridgeLoading = (MutableState) this.extraArg;
                    // Launches a ConnectAction of kind 3 with the callback, context and loading
                    // state, and returns at once.
                    Coroutines.launch(scope, null, null, new ConnectAction(callback, context, bridgeLoading, null, (byte) 3), 3);
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultCallback onModeChosen = (ResultCallback) this.receiver;
                    String mode = (String) this.stringArg;
                    CipherProvider2 cancel = (CipherProvider2) this.contextArg;
                    MutableState dialogVisible = (MutableState) this.extraArg;
                    // The chosen mode is delivered before the dialog is hidden, and cancel runs
                    // last.
                    onModeChosen.accept(mode);
                    dialogVisible.setValue(Boolean.FALSE);
                    cancel.run();
                    return Unit.INSTANCE;
                }
                case 9: {
                    SheetHost host = (SheetHost) this.receiver;
                    SheetSlot first = (SheetSlot) this.contextArg;
                    SheetSlot second = (SheetSlot) this.stringArg;
                    SheetSlot third = (SheetSlot) this.extraArg;
                    // Replaces all three slots together; any argument may be null only if the
                    // SheetHost fields accept it.
                    host.topSlot = first;
                    host.middleSlot = second;
                    host.bottomSlot = third;
                    return Unit.INSTANCE;
                }
                case 10: {
                    SheetHost host = (SheetHost) this.receiver;
                    CoroutineScope scope = (CoroutineScope) this.contextArg;
                    SheetAnimator animator = (SheetAnimator) this.stringArg;
                    CipherProvider2 onHidden = (CipherProvider2) this.extraArg;
                    // An expanded sheet that can rest half-open is collapsed instead of hidden
                    if ((SheetPosition) ((StateHolder) host.sheetState.currentValue).getValue() == SheetPosition.Expanded) {
                        AnchorMap anchors = host.sheetState.anchors();
                        SheetPosition target = SheetPosition.PartiallyExpanded;
                        // The collapse path launches the animator task and the state task of kind
                        // 0 together and returns without running onHidden.
                        if (anchors.positions.containsKey(target)) {
                            Coroutines.launch(scope, null, null, new SheetTask(animator, null, (byte) 21), 3);
                            Coroutines.launch(scope, null, null, new SheetStateTask(host, null, (byte) 0), 3);
                            return Unit.INSTANCE;
                        }
                    }
                    // Otherwise the state task of kind 1 is launched, and onHidden runs from a
                    // completion handler attached to that job, so it fires after the job ends.
                    TaskHandle job = Coroutines.launch(scope, null, null, new SheetStateTask(host, null, (byte) 1), 3);
                    CompletionHandler completionHandler = new CompletionHandler((byte) 1);
                    completionHandler.callback = onHidden;
                    VarHandle.storeStoreFence();
                    job.onCompletion(completionHandler);
                    return Unit.INSTANCE;
                }
                case 11: {
                    SuspendFunction2 onConfirm = (SuspendFunction2) this.receiver;
                    Iterable permissions = (List) this.contextArg;
                    MutableState loading = (MutableState) this.stringArg;
                    LiveHolder selected = (MutableState) this.extraArg;
                    loading.setValue(Boolean.TRUE);
                    Set available = (Set) selected.getValue();
                    permissions.getClass();
                    available.getClass();
                    // "get_public_key" always comes first and is added whether or not it was
                    // selected.
                    List mandatory = BundleFactory.listOf("get_public_key");
                    ArrayList allowed = new ArrayList<>();
                    // Keeps the order of the permissions list and only those also in the selected
                    // set. Example: permissions [a, b, c] with selected {c, a} gives
                    // "get_public_key,a,c".
                    for (Object it : permissions) {
                        if (available.contains((String) it)) {
                            allowed.add(it);
                        }
                    }
                    String joined = ListOps.joinToString$default(ListOps.plus(mandatory, allowed), ",", null, null, null, 62);
                    ValueSetter2 valueSetter2 = new ValueSetter2((byte) 8);
                    // The callback passed to onConfirm holds the loading state, which was set to
                    // true above, so it can reset that state when confirmation finishes.
                    valueSetter2.holder = loading;
                    VarHandle.storeStoreFence();
                    onConfirm.invoke(joined, valueSetter2);
                    return Unit.INSTANCE;
                }
                case 12: {
                    CipherProvider2 override = (CipherProvider2) this.receiver;
                    Context context = (Context) this.contextArg;
                    String mode = (String) this.stringArg;
                    CipherProvider2 onAuthenticated = (CipherProvider2) this.extraArg;
                    // A non-null override replaces the default path entirely; the mode is then
                    // neither applied nor is onAuthenticated run.
                    if (override != null) {
                        override.run();
                    } else {
                        FloatValueFactory.applyMode(context, mode, true);
                        onAuthenticated.run();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CipherProvider2 onClose = (CipherProvider2) this.receiver;
                    LiveHolder accepted = (MutableState) this.contextArg;
                    MutableState address = (MutableState) this.stringArg;
                    MutableState portError = (MutableState) this.extraArg;
                    Unit result = Unit.INSTANCE;
                    // Closing is skipped when accepted is true; otherwise the address is cleared
                    // to "", the port error removed, and onClose run.
                    if (!(Boolean) accepted.getValue()) {
                        address.setValue("");
                        portError.setValue(null);
                        onClose.run();
                    }
                    return result;
                }
                case 14: {
                    String message = (String) this.stringArg;
                    ResultCallback onPortChosen = (ResultCallback) this.receiver;
                    LiveHolder portState = (MutableState) this.contextArg;
                    MutableState portError = (MutableState) this.extraArg;
                    String portText = (String) portState.getValue();
                    portText.getClass();
                    // Parses the text as a base-10 integer; text that is not a number gives null
                    // and shows the error.
                    Integer port = StringOps.toIntOrNull(10, portText);
                    if (port != null) {
                        int portValue = port;
                        // Only 1 to 65535 is accepted. Example: "0" or "70000" sets the error
                        // message, while "8080" is passed to the callback.
                        if (1 <= portValue && portValue < 65536) {
                            onPortChosen.accept(port);
                        } else {
                            portError.setValue(message);
                        }
                    } else {
                        portError.setValue(message);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    UInt total = (UInt) this.receiver;
                    UInt threshold = (UInt) this.contextArg;
                    SuspendFunction2 onSave = (SuspendFunction2) this.stringArg;
                    LiveHolder kindState = (MutableState) this.extraArg;
                    // Nothing is saved unless both values are set. The recovery tier list always
                    // has exactly one entry, built from total then threshold.
                    if (total != null && threshold != null) {
                        String kindValue = (String) kindState.getValue();
                        int first = total.data;
                        int second = threshold.data;
                        onSave.invoke(kindValue, BundleFactory.listOf(new RecoveryTierConfig(first, second, null)));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ComposeLambda4 onSubmit = (ComposeLambda4) this.receiver;
                    LiveHolder modeState = (MutableState) this.contextArg;
                    LiveHolder addressState = (MutableState) this.stringArg;
                    LiveHolder portState = (MutableState) this.extraArg;
                    // Only the mode text is trimmed; the address and port texts are passed exactly
                    // as entered.
                    onSubmit.invoke(StringUtils.trim((String) modeState.getValue()).toString(), (String) addressState.getValue(),
                            (String) portState.getValue());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Rethrows any Throwable unchanged, including checked exceptions from crypto and file
            // calls, so run need not declare them.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
