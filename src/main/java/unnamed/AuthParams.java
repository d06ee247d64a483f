/*
 * One suspendable two-argument lambda class carries twenty-one separate background jobs, chosen by
 * the byte taskId that is fixed at construction. invoke casts its first argument, calls create to
 * build a fresh instance with the same taskId and captured values, and then runs invokeSuspend on
 * that copy. create maps each id back to a constructor so that each captured value lands in the
 * first, second or third slot that invokeSuspend reads. invokeSuspend calls
 * AppHelpers.throwIfFailed on the resume value, then runs one straight-line body for that id
 * without suspending. Any throwable leaves unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import io.privkey.keep.uniffi.BunkerHandler;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.PendingShareInfo;
import io.privkey.keep.uniffi.SignPolicySelection;
import io.privkey.keep.uniffi.SignPolicyStore;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

public final class AuthParams extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the job in all three switch statements. Ids 0 to 19 have explicit cases, and any
     * other value, including the 20 that create builds, falls to default.
     */
    public final byte taskId;
    public final Object third;
    public final Object second;
    /**
     * Not final because create assigns it after construction for ids 8, 11 and 14, taking the
     * value from the invoke argument.
     */
    public Object first;

    /**
     * Fixes taskId at 14, with the context in third and the package name in second, which is where
     * the label-and-icon lookup in invokeSuspend reads them.
     */
    public AuthParams(Context context, String packageName, Continuation continuation) {
        super(2, continuation);
        this.taskId = 14;
        this.third = context;
        this.second = packageName;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte id = this.taskId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 2: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 3: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 6: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 9: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                // Id 11 takes the PIN string as its argument, not a coroutine scope.
                String str = (String) obj;
                return ((AuthParams) create((Continuation) obj2, str)).invokeSuspend(unit);
            }
            case 12: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 15: {
                Unit value = (Unit) obj;
                ((AuthParams) create((Continuation) obj2, value)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 17: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 18: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 19: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            default: {
                KeepTaskCoroutine scope = (KeepTaskCoroutine) obj;
                return ((AuthParams) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
        }
    }

    @Override // unnamed.ContinuationBase
    public final Continuation create(Continuation continuation, Object obj) {
        byte id = this.taskId;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        switch (id) {
            case 0:
                return new AuthParams((ShareController) this.first, (String) thirdValue, (String) secondValue, continuation, (byte) 0);
            case 1:
                return new AuthParams((ShareController) this.first, (Cipher) thirdValue, (String) secondValue, continuation, (byte) 1);
            case 2:
                return new AuthParams((KeepMobile) this.first, (BackupPayload) thirdValue, (String) secondValue, continuation, (byte) 2);
            case 3:
                return new AuthParams((BunkerHandler) this.first, (String) thirdValue, (String) secondValue, continuation, (byte) 3);
            case 4:
                return new AuthParams((MutableValue) this.first, (DialogEntryNavigator) secondValue, (StateList) thirdValue, continuation, (byte) 4);
            case 5:
                return new AuthParams((Context) this.first, (String) thirdValue, (String) secondValue, continuation, (byte) 5);
            case 6:
                return new AuthParams((Context) this.first, (Uri) thirdValue, (String) secondValue, continuation, (byte) 6);
            case 7:
                return new AuthParams((InputEvent) this.first, (InputFocus) secondValue, (MutableValue) thirdValue, continuation, (byte) 7);
            // Ids 8, 11 and 14 take first from the invoke argument instead of copying it, so each
            // invocation can run with its own scope or PIN.
            case 8: {
                AuthParams authParams = new AuthParams((StateSource) secondValue, (StateTarget) thirdValue, continuation, (byte) 8);
                authParams.first = obj;
                return authParams;
            }
            case 9:
                return new AuthParams((SignPolicyStore) this.first, (SignPolicyLevel) secondValue, (OnboardingStore) thirdValue, continuation, (byte) 9);
            case 10:
                return new AuthParams((MutableValue) this.first, (MutableValue) secondValue, (MutableValue) thirdValue, continuation, (byte) 10);
            case 11: {
                AuthParams authParams = new AuthParams((PinProtectionHelper) secondValue, (MutableValue) thirdValue, continuation, (byte) 11);
                authParams.first = obj;
                return authParams;
            }
            case 12:
                return new AuthParams((InputEvent) this.first, (InputFocus) secondValue, (StateList) thirdValue, continuation, (byte) 12);
            case 13:
                return new AuthParams((List) this.first, (String) secondValue, (MutableValue) thirdValue, continuation, (byte) 13);
            case 14: {
                AuthParams authParams = new AuthParams((Context) thirdValue, (String) secondValue, continuation);
                authParams.first = obj;
                return authParams;
            }
            case 15:
                return new AuthParams((ValueRef) this.first, (ValueRef) secondValue, (ValueRef) thirdValue, continuation, (byte) 15);
            case 16:
                return new AuthParams((List) this.first, (ArrayList) secondValue, (ResultCallback) thirdValue, continuation, (byte) 16);
            case 17:
                return new AuthParams((ArrayList) this.first, (ArrayList) secondValue, (byte[]) thirdValue, continuation, (byte) 17);
            case 18:
                return new AuthParams((SignPolicyLevel) this.first, (SignPolicyStore) secondValue, (MutableValue) thirdValue, continuation, (byte) 18);
            case 19:
                return new AuthParams((KeepMobile) this.first, (String) secondValue, (List) thirdValue, continuation, (byte) 19);
            // Every id outside 0 to 19 becomes 20 here, so copies of an unlisted id all run the
            // wallet-descriptor export.
            default:
                return new AuthParams((KeepMobile) this.first, (WalletDescriptorInfo) thirdValue, (String) secondValue, continuation, (byte) 20);
        }
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        try {
            byte id = this.taskId;
            // i serves as the loop index in case 5 and as a 0/1 flag in cases 11 and 13. result
            // stays null unless case 5 builds a URI, and case 14 returns it as null when the
            // lookup fails.
            int i = 0;
            Object result = null;
            switch (id) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ShareController controller = (ShareController) this.first;
                    ShareSelection selection = controller.selection;
                    String name = (String) this.second;
                    // The pending name is set before the active share changes. finishUpdate runs
                    // in finally, so the selection is closed out even when setActiveShare throws.
                    // notifyChanged is reached only on success.
                    selection.pendingName.set(name);
                    try {
                        controller.keepMobile.setActiveShare((String) this.third);
                    } finally {
                        selection.finishUpdate();
                    }
                    controller.changeNotifier.notifyChanged();
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ShareController controller = (ShareController) this.first;
                    Cipher cipher = (Cipher) this.third;
                    String name = (String) this.second;
                    ShareUnlockAction action = new ShareUnlockAction((byte) 1);
                    action.controller = controller;
                    action.shareName = name;
                    // Orders the stores to controller and shareName before any later store that
                    // publishes the action, so a reader of the action cannot see those fields
                    // unset.
                    VarHandle.storeStoreFence();
                    return controller.runWithCipher(cipher, action);
                }
                case 2: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Checks the backup bytes from BackupPayload.data against the string held in
                    // second and returns whatever verifyBackup reports.
                    return ((KeepMobile) this.first).verifyBackup(((BackupPayload) this.third).data, (String) this.second);
                }
                case 3: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ((BunkerHandler) this.first).acceptNostrconnect((String) this.second, (String) this.third);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // The set is read once, so entries added during the loop are not visited in
                    // this pass.
                    Iterable value = (Iterable) (Set) ((MutableValue) this.first).getValue();
                    EntryNavigator navigator = (DialogEntryNavigator) this.second;
                    StateList pending = (StateList) this.third;
                    // Completes every entry that is neither transitioning nor still pending.
                    for (BackStackEntry entry : (Iterable<BackStackEntry>) value) {
                        if (!((List) navigator.getState().transitions.state.getValue()).contains(entry) && !pending.contains(entry)) {
                            navigator.getState().markTransitionComplete(entry);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Drops logs older than ten minutes, writes a new log file and returns its content URI.
                    Context context;
                    File logDir = new File((context = (Context) this.first).getCacheDir(), "logs");
                    logDir.mkdirs();
                    // 600000 ms is ten minutes. For example, with now at 1,000,000 the cutoff is
                    // 400,000; a file modified at 399,999 is deleted, and one modified at 400,000
                    // is kept.
                    long cutoff = System.currentTimeMillis() - 600000L;
                    // listFiles returns null when the directory cannot be listed, and then pruning
                    // is skipped.
                    File[] files = logDir.listFiles();
                    if (files != null) {
                        int length = files.length;
                        for (; i < length; i++) {
                            File oldFile = files[i];
                            if (oldFile.lastModified() < cutoff) {
                                oldFile.delete();
                            }
                        }
                    }
                    // The System.nanoTime suffix keeps file names distinct across calls that share
                    // the same second value.
                    String fileName = "keep-logs-" + (String) this.second + "-" + System.nanoTime() + ".txt";
                    File logFile = new File(logDir, fileName);
                    String text = (String) this.third;
                    Charset charset = TextCharsets.DEFAULT;
                    text.getClass();
                    charset.getClass();
                    // If writeText throws, closeFinally closes the stream with that error and the
                    // error propagates. On success the stream is closed explicitly below.
                    FileOutputStream stream = new FileOutputStream(logFile);
                    try {
                        FileTexts.writeText(stream, text, charset);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                    // Looks up the FileProvider path roots registered under the package name plus
                    // ".fileprovider". The log file must lie under one of those roots to get a
                    // URI.
                    PathStrategy strategy = FileProvider.getPathStrategy(context, context.getPackageName() + ".fileprovider");
                    String canonicalPath;
                    try {
                        canonicalPath = logFile.getCanonicalPath();
                    } catch (IOException e) {
                        ErrorMessages.failWith("Failed to resolve canonical path for ", logFile);
                        return result;
                    }
                    // Keeps the root with the longest path that prefixes the file. For example,
                    // roots /a/cache and /a/cache/logs both contain /a/cache/logs/f.txt, and the
                    // longer one wins. Appending "/" stops /a/cache2/f.txt from matching /a/cache.
                    Map.Entry mostSpecific = null;
                    for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        String rootPath = ((File) root.getValue()).getPath();
                        if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(rootPath).concat("/"))
                                && (mostSpecific == null || rootPath.length() > ((File) mostSpecific.getValue()).getPath().length())) {
                            mostSpecific = root;
                        }
                    }
                    if (mostSpecific != null) {
                        String rootPath = ((File) mostSpecific.getValue()).getPath();
                        // Removes the root and its separator. For example, root /a/cache with file
                        // /a/cache/logs/f.txt gives logs/f.txt. A root that already ends in "/"
                        // needs no extra character skipped.
                        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                : canonicalPath.substring(rootPath.length() + 1);
                        // The root name is fully encoded, while the relative path keeps its "/"
                        // separators unencoded so the URI path still shows the directory levels.
                        String encodedPath = Uri.encode((String) mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
                        result = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                    } else {
                        Preconditions.fail(Texts.concat("Failed to find configured root that contains ", canonicalPath));
                    }
                    return result;
                }
                case 6: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // ContentResolver.openOutputStream can return null. Turning that into an
                    // IOException lets the caller see the failure instead of a
                    // NullPointerException.
                    OutputStream stream = ((Context) this.first).getContentResolver().openOutputStream((Uri) this.third);
                    if (stream == null) {
                        throw new IOException("openOutputStream returned null");
                    }
                    BufferedOutputStream buffered = new BufferedOutputStream(stream);
                    String text = (String) this.second;
                    try {
                        byte[] bytes = text.getBytes(TextCharsets.DEFAULT);
                        bytes.getClass();
                        // The flush pushes the buffered bytes before close. If write or flush
                        // throws, closeFinally closes the stream and the error propagates.
                        buffered.write(bytes);
                        buffered.flush();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(buffered, e);
                        }
                    }
                    buffered.close();
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Only a ResetEvent clears the focus and empties the text value. Any other
                    // event leaves both unchanged.
                    if ((InputEvent) this.first instanceof ResetEvent) {
                        ((InputFocus) this.second).clear();
                        ((MutableValue) this.third).setValue("");
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    KeepTaskCoroutine scope = (KeepTaskCoroutine) this.first;
                    // UNDISPATCHED starts each collector at once on the current thread until its
                    // first suspension. The first collector therefore starts before the second
                    // launch.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    StateSource source;
                    StateTarget target;
                    CoroutineLaunchers.launch(scope, null, start, new StateCollectorTask(source = (StateSource) this.second, target = (StateTarget) this.third, null, (byte) 1), 1);
                    // Both collectors share the same source and target and differ only by their
                    // byte id. The job of the second launch is returned, and the first job is not
                    // kept.
                    return CoroutineLaunchers.launch(scope, null, start, new StateCollectorTask(source, target, null, (byte) 2), 1);
                }
                case 9: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ((SignPolicyStore) this.first).setGlobalPolicy(PolicyMappers.toSelection((SignPolicyLevel) this.second));
                    PreferenceEditor editor = (PreferenceEditor) ((PreferenceStore) ((OnboardingStore) this.third).preferences).edit();
                    editor.putBoolean("onboarding_completed", true);
                    editor.commit();
                    return Unit.INSTANCE;
                }
                case 10: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Sets third to false only when no pending share is held and the flag in
                    // second is false. In any other state third is left unchanged.
                    if ((PendingShareInfo) ((MutableValue) this.first).getValue() == null && !(Boolean) ((MutableValue) this.second).getValue()) {
                        ((MutableValue) this.third).setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    String pin = (String) this.first;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    PinProtectionHelper pinStore = (PinProtectionHelper) this.second;
                    // Holding the helper's monitor keeps PIN verification and the preference wipe
                    // from interleaving with other code that synchronizes on the same helper.
                    synchronized (pinStore) {
                        // Throws NullPointerException on a null PIN before verification is tried.
                        pin.getClass();
                        // A correct PIN wipes the PIN and all lockout and session state.
                        if (pinStore.verifyPin(pin)) {
                            PreferenceEditor editor = (PreferenceEditor) pinStore.prefs.edit();
                            editor.remove("pin_hash");
                            editor.remove("pin_salt");
                            editor.putBoolean("pin_enabled", false);
                            editor.putInt("failed_attempts", 0);
                            editor.putInt("lockout_level", 0);
                            editor.putLong("session_started_at_realtime", 0L);
                            editor.putLong("session_started_at_wall", 0L);
                            editor.putLong("lockout_set_at_elapsed", 0L);
                            editor.putLong("lockout_wall_clock", 0L);
                            editor.putLong("lockout_duration", 0L);
                            editor.putLong("last_lockout_cleared", 0L);
                            editor.remove("last_lockout_cleared_realtime");
                            editor.putInt("lockout_epoch", 0);
                            editor.putBoolean("biometric_reset_required", false);
                            // i becomes 1 only when the PIN matches and commit reports success. A
                            // wrong PIN leaves i at 0, writes nothing and returns false.
                            i = editor.commit() ? 1 : 0;
                        }
                    }
                    // third is set to false only after a successful wipe, and the same flag is
                    // returned as a boxed Boolean.
                    if (i != 0) {
                        ((MutableValue) this.third).setValue(Boolean.FALSE);
                    }
                    return i != 0;
                }
                case 12: {
                    StateList fields = (StateList) this.third;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    if ((InputEvent) this.first instanceof ResetEvent) {
                        ((InputFocus) this.second).clear();
                        fields.getClass();
                        // Visits indices 0 through size minus 1 and sets each to an empty string.
                        // For an empty list the range 0..-1 yields nothing.
                        Iterator iterator = new IndexProgression(0, fields.size() - 1, 1).iterator();
                        while (((IndexProgressionIterator) iterator).hasMore) {
                            fields.set(((IndexIterator) iterator).nextInt(), "");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    String name = (String) this.second;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ((MutableValue) this.third)
                            .setValue(!((List) this.first).isEmpty() && name.length() >= 2 && !NameRules.RESERVED.contains(name) ? true : i != 0);
                    return Unit.INSTANCE;
                }
                case 14: {
                    // first is the scope passed to invoke. The lookup below does not use it.
                    KeepTaskCoroutine scope = (KeepTaskCoroutine) this.first;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    Context context = (Context) this.third;
                    String packageName = (String) this.second;
                    Object labelResult;
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        applicationInfo.getClass();
                        String label = packageManager.getApplicationLabel(applicationInfo).toString();
                        Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
                        labelResult = new LabelAndIcon(label, applicationIcon);
                    } catch (Throwable e) {
                        labelResult = AppHelpers.createFailure(e);
                    }
                    // A failure turns into null, so callers get either a LabelAndIcon or null.
                    return !(labelResult instanceof ResultFailure) ? labelResult : result;
                }
                case 15: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    ((ValueRef) this.first).value = null;
                    ((ValueRef) this.second).value = null;
                    ((ValueRef) this.third).value = null;
                    return Unit.INSTANCE;
                }
                case 16: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    Iterable items = (List) this.first;
                    ArrayList list = (ArrayList) this.second;
                    ResultCallback mapper = (ResultCallback) this.third;
                    // Appends each non-null mapped item to the supplied list in input order and
                    // returns that same list. Items that map to null are dropped.
                    for (Object item : items) {
                        Object mapped = mapper.invoke(item);
                        if (mapped != null) {
                            list.add(mapped);
                        }
                    }
                    return list;
                }
                case 17: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Passes the two lists and the byte array straight to recoverNsec and returns
                    // its result.
                    return Keep_mobileKt.recoverNsec((ArrayList) this.first, (ArrayList) this.second, (byte[]) this.third);
                }
                case 18: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    SignPolicyLevel level = (SignPolicyLevel) this.first;
                    SignPolicySelection selection = PolicyMappers.toSelection(level);
                    SignPolicyStore store = (SignPolicyStore) this.second;
                    // When the store accepts the requested level, the returned level is rebuilt
                    // from the selection, so the caller gets the mapped form.
                    if (store.setGlobalPolicy(selection)) {
                        level = PolicyMappers.fromSelection(selection);
                    } else {
                        // Falls back to the lower of the requested and current levels.
                        SignPolicyLevel value = (SignPolicyLevel) ((MutableValue) this.third).getValue();
                        // Compares enum ordinals. For example, requested 2 and current 1 gives 2 >
                        // 1, so the current level is used. Requested 0 and current 1 keeps 0. The
                        // store is then set to the chosen level and its result is not checked.
                        if (((Comparable) Integer.valueOf(level.ordinal()))
                                .compareTo((Object) Integer.valueOf(value.ordinal())) > 0) {
                            level = value;
                        }
                        store.setGlobalPolicy(PolicyMappers.toSelection(level));
                    }
                    return level;
                }
                case 19: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Passes the string in second and the list in third to walletDescriptorPropose
                    // and returns its result.
                    return ((KeepMobile) this.first).walletDescriptorPropose((String) this.second, (List) this.third);
                }
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwIfFailed(obj);
                    // Reads the group public key from the descriptor info in third and exports it
                    // with the string in second.
                    return ((KeepMobile) this.first)
                            .walletDescriptorExport(((WalletDescriptorInfo) this.third).getGroupPubkey(), (String) this.second);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores obj in second and obj2 in third. first stays null until create assigns it.
     */
    public AuthParams(Object obj, Object obj2, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Stores the three values in order into first, second and third.
     */
    public AuthParams(Object obj, Object obj2, Object obj3, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The order is crossed: obj2 goes to third and str goes to second.
     */
    public AuthParams(Object obj, Object obj2, String str, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.first = obj;
        this.third = obj2;
        this.second = str;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged even when it is
     * checked. The declared return value is never produced, which lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
