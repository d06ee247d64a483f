/*
 * Groups top-level helpers used across the app: shared singleton values, numeric and geometry
 * helpers, baseline-profile installation, entry points into the signing and bunker layers, and a
 * set of Compose-style UI functions. The profile path runs from writeProfile, which reads the
 * bundled profile assets, transcodes them, writes them under a file lock and records the package's
 * lastUpdateTime through noteProfileWrittenFor so a later call can skip the work. The UI functions
 * all follow one pattern. Each opens a restart group, builds a "dirty" bit set from its
 * parameters, and either runs its body or skips to the group end. It then registers a restart
 * block holding its arguments so the composer can call it again. AppPermissionsScreen owns the
 * permission screen's state and hands it to PermissionSettingsCard-style bodies and to
 * ConfirmRevokeDialog.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.EncoderProfiles
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Keep_mobileKt
import io.privkey.keep.uniffi.ShareInfo
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SignPolicyStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import sun.misc.Unsafe

/**
 * Mutable process-wide slot; it stays null until some other code assigns it, so every reader must
 * handle null.
 */
@JvmField
var sharedState: SharedState? = null

/**
 * Two independent registration slots, null until assigned; nothing in these helpers sets or clears
 * them.
 */
@JvmField
var primaryRegistration: Registration? = null

@JvmField
var secondaryRegistration: Registration? = null

/**
 * Each of these shared holders is built once when the file's class is initialized and is reused by
 * reference. Each pairs a fixed int key with a body object built from a byte argument. Changing a
 * key makes it a different value to any code that compares keys.
 */
@JvmField
val lambda1: LambdaContent = LambdaContent(646654263, false, ScreenBodies(8.toByte()))

@JvmField
val lambda2: LambdaContent = LambdaContent(2103900782, false, ScreenBodies(9.toByte()))

@JvmField
val lambda3: LambdaContent = LambdaContent(388302191, false, ScreenBodies(10.toByte()))

@JvmField
val lambda4: LambdaContent = LambdaContent(-1327296400, false, ScreenBodies(11.toByte()))

@JvmField
val lambda5: LambdaContent = LambdaContent(1252072305, false, ScreenBodies(12.toByte()))

@JvmField
val lambda6: LambdaContent = LambdaContent(740891786, false, ScreenBodies(13.toByte()))

@JvmField
val lambda7: LambdaContent = LambdaContent(1602725388, false, ScreenBodies(14.toByte()))

@JvmField
val lambda8: LambdaContent = LambdaContent(1932446289, false, IconBodies(12.toByte()))

@JvmField
val lambda9: LambdaContent = LambdaContent(-759589332, false, IconBodies(13.toByte()))

@JvmField
val lambda10: LambdaContent = LambdaContent(-240124423, false, TextBodies(28.toByte()))

@JvmField
val lambda11: LambdaContent = LambdaContent(-946721029, false, TextBodies(29.toByte()))

@JvmField
val lambda12: LambdaContent = LambdaContent(-1912515072, false, ButtonBodies(28.toByte()))

@JvmField
val lambda13: LambdaContent = LambdaContent(-118329727, false, ButtonBodies(29.toByte()))

@JvmField
val lambda14: LambdaContent = LambdaContent(2015105647, false, RowBodies(0.toByte()))

@JvmField
val lambda15: LambdaContent = LambdaContent(1821481743, false, RowBodies(1.toByte()))

@JvmField
val lambda16: LambdaContent = LambdaContent(-422926084, false, RowBodies(2.toByte()))

@JvmField
val lambda17: LambdaContent = LambdaContent(151412407, false, ScreenBodies(3.toByte()))

@JvmField
val lambda18: LambdaContent = LambdaContent(-505077, false, DialogBodies(6.toByte()))

/**
 * Sentinel compared by identity (===) in findSegment, so only this exact instance means a closed
 * list; a new MarkerSymbol with the same name would not match.
 */
@JvmField
val CLOSED: MarkerSymbol = MarkerSymbol("CLOSED", 8.toByte())

@JvmField
val defaultStateHandle: StateHandle = StateHandle(5.toByte())

/**
 * A second identity sentinel, separate from CLOSED even though both are built with the same byte
 * argument.
 */
@JvmField
val NULL_MARKER: MarkerSymbol = MarkerSymbol("NULL", 8.toByte())

@JvmField
val equalityPolicy: EqualityPolicy = EqualityPolicy(2.toByte())

@JvmField
val sharedBuffer: CapacityBuffer = CapacityBuffer(1022)

/**
 * Maps value through a piecewise-linear table, treating the table as symmetric around zero: the
 * lookup uses |value| and the sign is applied at the end. sourceValues must be sorted ascending
 * for the binary search, non-empty, and no longer than targetValues. Example with source [1,2,4]
 * and target [10,20,40]: an input of -3 falls between 2 and 4 at fraction 0.5, gives 30, and
 * returns -30.
 */
fun lookupAndInterpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
    val absoluteValue = Math.abs(value)
    val sign = Math.signum(value)
    // A hit returns the table entry's index. A miss returns -(insertionPoint) - 1, which is
    // decoded below.
    val index = Arrays.binarySearch(sourceValues, absoluteValue)
    if (index >= 0) {
        return sign * targetValues[index]
    }
    // For |value| = 3 in [1,2,4] the search returns -3, so upperIndex is 2 (the first entry above)
    // and lowerIndex is 1 (the last entry below).
    val upperIndex = -(index + 1)
    val lowerIndex = upperIndex - 1
    // Past the last entry the curve is extended as a straight line through the origin and the last
    // point. Example: 8 with last point (4,40) gives 40/4*8 = 80. Multiplying by value rather than
    // |value| keeps the sign, so no separate sign step is needed.
    if (lowerIndex >= sourceValues.size - 1) {
        val lastSource = sourceValues[sourceValues.size - 1]
        val lastTarget = targetValues[sourceValues.size - 1]
        // Guards the slope division. A table whose last source is 0 can only be reached here by a
        // non-zero input, which then maps to 0.
        if (lastSource == 0.0f) {
            return 0.0f
        }
        return lastTarget / lastSource * value
    }
    val startSource: Float
    val endSource: Float
    val startTarget: Float
    val endTarget: Float
    // Below the first entry the segment starts at (0,0). Example: 0.5 with first point (1,10)
    // gives fraction 0.5 and result 5.
    if (lowerIndex == -1) {
        endSource = sourceValues[0]
        endTarget = targetValues[0]
        startSource = 0.0f
        startTarget = 0.0f
    } else {
        startSource = sourceValues[lowerIndex]
        endSource = sourceValues[upperIndex]
        startTarget = targetValues[lowerIndex]
        endTarget = targetValues[upperIndex]
    }
    // Fraction clamped to [0,1]. Equal segment ends (duplicate source values) yield 0 instead of
    // dividing by zero.
    val fraction = Math.max(
        0.0f,
        Math.min(1.0f, if (startSource == endSource) 0.0f else (absoluteValue - startSource) / (endSource - startSource))
    )
    // An input of 0 gives sign 0, so the result is 0 whatever the table holds.
    return ((endTarget - startTarget) * fraction + startTarget) * sign
}

fun totalPadding(metrics: LayoutMetrics): Int {
    return metrics.beforePadding + metrics.afterPadding
}

/**
 * Records the package's lastUpdateTime as one 8-byte long. writeProfile reads it back with
 * readLong and compares it to decide whether the profile is already current for this install.
 */
fun noteProfileWrittenFor(
    packageInfo: PackageInfo,
    filesDir: File
) {
    // The same file name is used in writeProfile's skip check; the two must stay in step or the
    // skip never triggers.
    val file2 = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
    try {
        DataOutputStream(FileOutputStream(file2)).use { dataOutputStream ->
            dataOutputStream.writeLong(packageInfo.lastUpdateTime)
        }
    } catch (iOException: IOException) {
        // The marker is best effort; a failed write is ignored.
    }
}

/**
 * Returns the ordinal of the policy choice mapped from the stored selection for appId, or null
 * when the lookup finds no selection.
 */
suspend fun loadPolicyOrdinal(
    signPolicyStore: SignPolicyStore,
    permissionStore: PermissionStore,
    appId: String
): Int? {
    // The cast accepts null, so a missing selection flows into the null return rather than
    // throwing.
    val selection = SharedOperations.signPolicyLookup.findSelection(signPolicyStore, permissionStore, appId) as SignPolicySelection?
    if (selection != null) {
        return PolicyMapping.toPolicyChoice(selection).ordinal
    }
    return null
}

/**
 * Hands the result to sink on executor rather than on the calling thread; the task carries the
 * code and the exception.
 */
fun postResult(
    executor: Executor,
    sink: DiagnosticsSink,
    code: Int,
    nameNotFoundException: PackageManager.NameNotFoundException
) {
    executor.execute(
        ResultDispatchTask(1.toByte()).apply {
            this.sink = sink
            // Only the low 8 bits of code are kept; codes outside -128..127 wrap (for example, 300
            // becomes 44).
            this.code = code.toByte()
            this.data = nameNotFoundException
        }
    )
}

/**
 * Forwards one serialized request to the bunker controller using the app's KeepMobile instance.
 * The application context must be a KeepMobileApp whose keep is already set; otherwise it reports
 * an illegal state and returns without handling the request.
 */
suspend fun handleBunkerRequest(
    context: Context,
    serializedRequest: String
) {
    // A safe cast, so a foreign Application subclass reaches the "not initialized" branch instead
    // of throwing ClassCastException.
    val app: KeepMobileApp? = context.applicationContext as? KeepMobileApp
    val keep: KeepMobile? = app?.keep
    if (keep == null) {
        Errors.illegalState("Keep not initialized")
        return
    }
    val controller = BunkerService.controller
    // The controller takes a list of requests, so the single string is wrapped in a one-element
    // list.
    val requests = ListUtils.singletonListOf(serializedRequest)
    controller.handle(
        context,
        keep,
        BunkerRequest(0.toByte()).apply {
            this.requests = requests
        }
    )
}

/**
 * Rounds each edge independently with Math.round, so halves go up: a left of 1.5 becomes 2 and a
 * left of -1.5 becomes -1. Width and height can therefore differ by one from the rounded float
 * size.
 */
fun roundToIntBounds(rect: FloatRect): IntBounds {
    return IntBounds(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )
}

/**
 * True only for devices whose manufacturer or brand is "Google" (case-insensitive) and whose
 * uppercased model appears exactly in the quirk's model set c.
 */
fun isGoogleExtraConfigDevice(): Boolean {
    val isGoogleDevice: Boolean
    if (!Build.MANUFACTURER.equals("Google", ignoreCase = true)) {
        isGoogleDevice = Build.BRAND.equals("Google", ignoreCase = true)
    } else {
        isGoogleDevice = true
    }
    if (isGoogleDevice) {
        // Uppercased with Locale.ROOT so the result does not depend on the device locale.
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(Build.MODEL.uppercase(Locale.ROOT))
    }
    return false
}

/**
 * Like the Google check, but the uppercased model only has to start with one of the prefixes in
 * the quirk's list d. The first matching prefix returns true.
 */
fun isSamsungExtraConfigDevice(): Boolean {
    val isSamsungDevice: Boolean
    if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
        isSamsungDevice = Build.BRAND.equals("Samsung", ignoreCase = true)
    } else {
        isSamsungDevice = true
    }
    if (isSamsungDevice) {
        val model: String = Build.MODEL.uppercase(Locale.ROOT)
        // Without the Samsung manufacturer or brand the loop never runs and the result is false,
        // whatever the model.
        for (prefix in ExtraSupportedSurfaceCombinationsQuirk.d) {
            if (TextMatching.startsWith(model, prefix, false)) {
                return true
            }
        }
    }
    return false
}

/**
 * Copies the bundled baseline profile into the current profile of this package,
 * unless it was already written for the installed version and [forceWrite] is false.
 */
fun writeProfile(
    context: Context,
    executor: Executor,
    callback: ProfileInstallCallback,
    forceWrite: Boolean
) {
    // Uses the application context so the package name, applicationInfo and assets refer to the
    // app itself rather than to a wrapper context.
    val applicationContext = context.applicationContext
    val packageName = applicationContext.packageName
    val applicationInfo = applicationContext.applicationInfo
    val assets = applicationContext.assets
    val name = File(applicationInfo.sourceDir).name
    val packageManager = context.packageManager
    // Without the package's own PackageInfo there is no lastUpdateTime to compare or record. The
    // code reports 7 with the exception, writes verification with false and stops.
    val packageInfo = try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e2: PackageManager.NameNotFoundException) {
        callback.onResult(7, e2)
        ProfileVerification.writeVerification(context, false)
        return
    }
    val filesDir = context.filesDir
    // With forceWrite the marker is ignored and the profile is always rewritten.
    if (!forceWrite) {
        val file = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        var alreadyWritten = false
        if (file.exists()) {
            val lastUpdateTime: Long? = try {
                DataInputStream(FileInputStream(file)).use { dataInputStream ->
                    dataInputStream.readLong()
                }
            } catch (iOException: IOException) {
                null
            }
            if (lastUpdateTime != null) {
                // An unreadable or truncated marker yields null and counts as "not written", so
                // installation proceeds. Only an exact match of lastUpdateTime skips the work,
                // reporting 2 first.
                alreadyWritten = lastUpdateTime == packageInfo.lastUpdateTime
                if (alreadyWritten) {
                    callback.onResult(2, null)
                }
            }
        }
        if (alreadyWritten) {
            Log.d("ProfileInstaller", "Skipping profile installation for " + context.packageName)
            ProfileVerification.writeVerification(context, false)
            return
        }
    }
    Log.d("ProfileInstaller", "Installing profile for " + context.packageName)
    val magic = ProfileTranscoder.profileMagic
    // The target is the package's current profile under the fixed per-user directory. That file
    // must already be writable or be creatable here, otherwise the result is 4 and nothing is
    // read.
    val file2 = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
    val writer = ProfileWriterState()
    writer.supportsAot = false
    writer.executor = executor
    writer.callback = callback
    writer.apkName = name
    writer.targetFile = file2
    val version = ProfileVersions.currentVersion
    // The labelled run block yields whether the transcoded bytes reached the target file. Its
    // early false returns skip writing the marker.
    val installed = run install@{
        if (file2.exists()) {
            if (!file2.canWrite()) {
                writer.reportResult(4, null)
                return@install false
            }
        } else {
            try {
                if (!file2.createNewFile()) {
                    writer.reportResult(4, null)
                    return@install false
                }
            } catch (iOException: IOException) {
                writer.reportResult(4, null)
                return@install false
            }
        }
        // Set only after the target file is known to be writable. The AOT checks further down rely
        // on this flag, so it must be set before transcoding.
        writer.supportsAot = true
        val fileInputStream: FileInputStream? = try {
            writer.openAsset(assets, "dexopt/baseline.prof")
        } catch (e2: FileNotFoundException) {
            callback.onResult(6, e2)
            null
        } catch (e3: IOException) {
            callback.onResult(7, e3)
            null
        }
        if (fileInputStream != null) {
            val entries: Array<DexProfileEntry>? = try {
                // The profile asset starts with 4 magic bytes that must equal profileMagic, then 4
                // version bytes that are passed to readProfile. A mismatch is reported as 8.
                if (!Arrays.equals(magic, ProfileTranscoder.readBytes(fileInputStream, 4))) {
                    throw IllegalStateException("Invalid magic")
                }
                // readProfile needs the APK file name so it can match entries to this package's
                // dex files.
                ProfileTranscoder.readProfile(fileInputStream, ProfileTranscoder.readBytes(fileInputStream, 4), writer.apkName as String)
            } catch (e2: IOException) {
                callback.onResult(7, e2)
                null
            } catch (e4: IllegalStateException) {
                callback.onResult(8, e4)
                null
            } finally {
                try {
                    fileInputStream.close()
                } catch (iOException2: IOException) {
                    callback.onResult(7, iOException2)
                }
            }
            writer.profileData = entries
        }
        @Suppress("UNCHECKED_CAST")
        val profile = writer.profileData as Array<DexProfileEntry>?
        if (profile != null) {
            try {
                // The metadata asset is optional. When it is missing, the code reports 9 and keeps
                // the profile already read. When it is present, its own magic and version are
                // checked and readMetadata merges it into the profile for the target version.
                val metadataStream = writer.openAsset(assets, "dexopt/baseline.profm")
                if (metadataStream != null) {
                    metadataStream.use { stream ->
                        if (!Arrays.equals(ProfileTranscoder.metadataMagic, ProfileTranscoder.readBytes(stream, 4))) {
                            throw IllegalStateException("Invalid magic")
                        }
                        writer.profileData = ProfileTranscoder.readMetadata(stream, ProfileTranscoder.readBytes(stream, 4), version, profile)
                    }
                }
            } catch (e3: FileNotFoundException) {
                callback.onResult(9, e3)
            } catch (e5: IOException) {
                callback.onResult(7, e5)
            } catch (e6: IllegalStateException) {
                // Unlike a missing file, bad metadata discards the whole profile, so nothing is
                // written in that case.
                writer.profileData = null
                callback.onResult(8, e6)
            }
        }
        val resultCallback = writer.callback as ProfileInstallCallback
        @Suppress("UNCHECKED_CAST")
        val profileToWrite = writer.profileData as Array<DexProfileEntry>?
        if (profileToWrite != null) {
            if (!writer.supportsAot) {
                Errors.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                return
            }
            try {
                ByteArrayOutputStream().use { outputStream ->
                    outputStream.write(magic)
                    outputStream.write(version)
                    // The output is built in memory as magic, version and then transcoded data. If
                    // transcoding reports failure, the code reports 5 and clears the profile data.
                    // transcodedProfile then stays unset, so the write step below is skipped.
                    if (!ProfileTranscoder.transcodeAndWrite(outputStream, version, profileToWrite)) {
                        resultCallback.onResult(5, null)
                        writer.profileData = null
                        return@use
                    }
                    // Set only on success. The write stage keys off this field, not off
                    // profileData.
                    writer.transcodedProfile = outputStream.toByteArray()
                }
            } catch (e7: IOException) {
                resultCallback.onResult(7, e7)
            } catch (e8: IllegalStateException) {
                resultCallback.onResult(8, e8)
            }
            writer.profileData = null
        }
        val transcoded = writer.transcodedProfile as ByteArray?
        if (transcoded == null) {
            false
        } else {
            if (!writer.supportsAot) {
                Errors.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                return
            }
            try {
                ByteArrayInputStream(transcoded).use { inputStream ->
                    FileOutputStream(writer.targetFile as File).use { fileOutputStream ->
                        fileOutputStream.channel.use { channel ->
                            channel.tryLock().use { lock ->
                                if (lock == null || !lock.isValid) {
                                    // tryLock does not wait. If another process holds the lock,
                                    // the write fails with an IOException that is reported as 7,
                                    // rather than blocking.
                                    throw IOException("Unable to acquire a lock on the underlying file channel.")
                                }
                                // Copies in 512-byte chunks until read returns 0 or -1. Success is
                                // reported as 1 while the lock is still held.
                                val buffer = ByteArray(512)
                                while (true) {
                                    val read = inputStream.read(buffer)
                                    if (read <= 0) {
                                        break
                                    }
                                    fileOutputStream.write(buffer, 0, read)
                                }
                                writer.reportResult(1, null)
                            }
                        }
                    }
                }
                true
            } catch (e9: FileNotFoundException) {
                writer.reportResult(6, e9)
                false
            } catch (iOException3: IOException) {
                writer.reportResult(7, iOException3)
                false
            } finally {
                // Both buffers are cleared on every exit from the write step so the writer state
                // does not keep the profile in memory.
                writer.transcodedProfile = null
                writer.profileData = null
            }
        }
    }
    // The marker is recorded only after a successful write. A failed attempt is therefore retried
    // on the next call even without forceWrite.
    if (installed) {
        noteProfileWrittenFor(packageInfo, filesDir)
    }
    // Verification gets true only when a forced write succeeded. Every other path, including a
    // skip, passes false.
    ProfileVerification.writeVerification(context, installed && forceWrite)
}

/**
 * Card showing a formatted timestamp, or a fallback string resource when there is none. Each of
 * its four parameters takes a two-bit slot in dirty: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024,
 * where the higher value means "changed".
 */
fun TimestampCard(
    timestamp: Long?,
    expanded: Boolean,
    onToggle: Action1,
    onClear: Action1,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-260065204)
    // If nothing changed, dirty (with changed 0) is 2|16|128|1024 = 1170. Then dirty and 0x493
    // equals 1170, the second argument is false, and the body can be skipped.
    val dirty = changed or (if (composerImpl.changed(timestamp)) 4 else 2) or
        (if (composerImpl.changedBoolean(expanded)) 32 else 16) or
        (if (composerImpl.changedInstance(onToggle)) 256 else 128) or
        (if (composerImpl.changedInstance(onClear)) 2048 else 1024)
    // Bit 0 of dirty is passed separately so the composer can decide whether to run the body even
    // when no parameter changed.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The null branch reads the string through a helper group, and the other branch opens and
        // closes an empty replace group. Each path therefore keeps its own group key in the slot
        // table.
        val label = if (timestamp == null) {
            SharedHelpers.groupedStringResource(composerImpl, 518728637, 2131689563, composerImpl, false)
        } else {
            composerImpl.startReplaceGroup(518790699)
            composerImpl.end(false)
            DateFormatting.formatTimestamp(timestamp)
        }
        LayoutBlocks.paddedSection(
            null,
            null,
            EdgePadding(0.0f, 0.0f, 0.0f, 0.0f),
            null,
            ComposeEffects.rememberLambda(1799089206, TimestampCardBody(1.toByte()).apply {
                this.expanded = expanded
                this.onToggle = onToggle
                this.label = label
                this.onClear = onClear
            }, composerImpl),
            composerImpl,
            24960,
            11
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart block keeps all four arguments so the composer can call TimestampCard again with
    // the same values when it needs to recompose this scope.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.restartBlock = TimestampCardRestart(1.toByte()).apply {
            this.timestamp = timestamp
            this.expanded = expanded
            this.onToggle = onToggle
            this.onClear = onClear
        }
    }
}

/**
 * Same pattern as TimestampCard with five parameters. Unchanged values make dirty and 0x2493 equal
 * 9362 (2+16+128+1024+8192), which allows skipping.
 */
fun AppInfoCard(
    title: String,
    subtitle: String,
    icon: Drawable,
    highlighted: Boolean,
    shouldHide: Boolean,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(95803621)
    // The caller's changed bits are simply ORed in here. Each argument is always compared again,
    // unlike the later functions that trust bits the caller already set.
    val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or
        (if (composerImpl.changed(subtitle)) 32 else 16) or
        (if (composerImpl.changedInstance(icon)) 256 else 128) or
        (if (composerImpl.changedBoolean(highlighted)) 2048 else 1024) or
        (if (composerImpl.changedBoolean(shouldHide)) 16384 else 8192)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        LayoutBlocks.paddedSection(
            null,
            null,
            EdgePadding(0.0f, 0.0f, 0.0f, 0.0f),
            null,
            ComposeEffects.rememberLambda(-1036731825, AppInfoCardBody().apply {
                this.icon = icon
                this.shouldHide = shouldHide
                this.highlighted = highlighted
                this.subtitle = subtitle
                this.title = title
            }, composerImpl),
            composerImpl,
            24960,
            11
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.let { scope ->
        scope.restartBlock = AppInfoCardRestart(0.toByte()).apply {
            this.title = title
            this.subtitle = subtitle
            this.icon = icon
            this.highlighted = highlighted
            this.shouldHide = shouldHide
        }
    }
}

/**
 * Builds the card with the policy editor for appId. It remembers one content object that holds
 * every argument and four localized messages. That object is rebuilt only when its invalidation
 * check says an input it reads has changed, and the card draws it inside a rounded surface.
 */
fun PermissionSettingsCard(
    padding: ContentPadding,
    appId: String,
    policyState: AppPolicyState,
    options: PolicyOptions,
    enabled: Boolean,
    onStateChange: Action1,
    signPolicyStore: SignPolicyStore,
    permissionStore: PermissionStore,
    scope: TaskScope,
    onPolicyUpdated: Action1,
    onPolicyCleared: Action1,
    onDone: Action0,
    onRevoke: Action0,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1967264107)
    // For each slot, a non-zero pair of bits in changed means the caller already knows the state,
    // so the comparison is skipped. Only when the pair is zero does the function compare the value
    // itself.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(padding)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(appId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(policyState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // When bit 0x1000 of changed is clear, options is compared with changed() (equality);
        // otherwise it is compared with changedInstance() (reference). The same rule applies to
        // the stores and scope, with their own flag bits.
        val optionsChanged = if ((changed and 0x1000) == 0) composerImpl.changed(options) else composerImpl.changedInstance(options)
        dirty = dirty or (if (optionsChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onStateChange)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        val storeChanged = if ((changed and 0x200000) == 0) composerImpl.changed(signPolicyStore) else composerImpl.changedInstance(signPolicyStore)
        dirty = dirty or (if (storeChanged) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        val permissionsChanged = if ((changed and 0x1000000) == 0) composerImpl.changed(permissionStore) else composerImpl.changedInstance(permissionStore)
        dirty = dirty or (if (permissionsChanged) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        val scopeChanged = if ((changed and 0x8000000) == 0) composerImpl.changed(scope) else composerImpl.changedInstance(scope)
        dirty = dirty or (if (scopeChanged) 67108864 else 33554432)
    }
    val dirty2 = if ((changed and 0x30000000) == 0) dirty or (if (composerImpl.changedInstance(onPolicyUpdated)) 536870912 else 268435456) else dirty
    // The last parameters do not fit in one int, so a second set starts here. Bits 0x36 are fixed,
    // and onRevoke's slot is 256 when it changed and 128 otherwise.
    val dirty3 = 0x36 or (if (composerImpl.changedInstance(onRevoke)) 256 else 128)
    // The body can be skipped only when every slot in both sets holds the "unchanged" pattern:
    // 306783378 across the first int's masked slots and 146 across the second's.
    if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x93) != 146)) {
        val context: Context = composerImpl.consume(AndroidLocals.localContext) as Context
        val updatedMessage = StringResources.stringResource(2131689740, composerImpl)
        val failedMessage = StringResources.stringResource(2131689725, composerImpl)
        val clearedMessage = StringResources.stringResource(2131689737, composerImpl)
        val revokedMessage = StringResources.stringResource(2131689736, composerImpl)
        val modifier = UiFunctions.padding(SizeModifiers.fillMaxSize, padding)
        val contentPadding = EdgePadding(16.0f, 16.0f, 16.0f, 16.0f)
        val shape = UiFunctions.roundedCorners(16.0f)
        // Each slot test mirrors the parameter bits above. A slot reads as changed when its bits
        // show "changed", or when its reference flag is set and changedInstance reports a new
        // instance. Any true term forces a new content object.
        val invalid = ((dirty2 and 0x70) == 32) or composerImpl.changedInstance(policyState) or
            ((dirty2 and 0x1c00) == 2048 || (dirty2 and 0x1000) != 0 && composerImpl.changedInstance(options)) or
            ((dirty2 and 0xe000) == 16384) or ((dirty2 and 0x70000) == 131072) or
            ((dirty2 and 0xe000000) == 67108864 || (dirty2 and 0x8000000) != 0 && composerImpl.changedInstance(scope)) or
            ((dirty2 and 0x1c00000) == 8388608 || (dirty2 and 0x1000000) != 0 && composerImpl.changedInstance(permissionStore)) or
            ((dirty2 and 0x380000) == 1048576 || (dirty2 and 0x200000) != 0 && composerImpl.changedInstance(signPolicyStore)) or
            composerImpl.changedInstance(context) or composerImpl.changed(failedMessage) or
            ((dirty2 and 0x70000000) == 536870912) or composerImpl.changed(updatedMessage) or
            composerImpl.changed(clearedMessage) or ((dirty3 and 0x380) == 256) or
            composerImpl.changed(revokedMessage)
        // rememberedValue returns the empty sentinel on the first composition, which forces the
        // object to be created and stored once.
        var content = composerImpl.rememberedValue()
        if (invalid || content === ComposerSentinels.empty) {
            content = PermissionSettingsBody().apply {
                this.signPolicyStore = signPolicyStore
                this.policyState = policyState
                this.appId = appId
                this.options = options
                this.enabled = enabled
                this.onStateChange = onStateChange
                this.scope = scope
                this.permissionStore = permissionStore
                this.context = context
                this.failedMessage = failedMessage
                this.onPolicyCleared = onPolicyCleared
                this.onPolicyUpdated = onPolicyUpdated
                this.updatedMessage = updatedMessage
                this.clearedMessage = clearedMessage
                this.onRevoke = onRevoke
                this.revokedMessage = revokedMessage
                this.onDone = onDone
            }
            composerImpl.updateRememberedValue(content)
        }
        // The remembered content is passed as the surface body, so callbacks keep the same object
        // across recompositions until invalid becomes true.
        SurfaceComponents.surface(
            24960,
            490,
            null,
            shape,
            null,
            composerImpl,
            null,
            content as Action1,
            null,
            modifier,
            contentPadding,
            false
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart block stores the caller's original changed value, not the computed dirty, so a
    // restart repeats the same comparisons.
    composerImpl.endRestartGroup()?.let { restartScope ->
        restartScope.restartBlock = PermissionSettingsRestart().apply {
            this.padding = padding
            this.appId = appId
            this.policyState = policyState
            this.options = options
            this.enabled = enabled
            this.onStateChange = onStateChange
            this.signPolicyStore = signPolicyStore
            this.permissionStore = permissionStore
            this.scope = scope
            this.onPolicyUpdated = onPolicyUpdated
            this.onPolicyCleared = onPolicyCleared
            this.onDone = onDone
            this.onRevoke = onRevoke
            this.changed = changed
        }
    }
}

/**
 * Top-level screen for one app's permissions. It remembers a task scope and four state holders
 * (policy state, dialog visibility, selection and a busy flag). It launches a loader keyed on
 * appId, shows ConfirmRevokeDialog while the visibility state is true, and builds a scaffold with
 * a top bar and body that share those states.
 */
fun AppPermissionsScreen(
    appId: String,
    permissionStore: PermissionStore,
    signPolicyStore: SignPolicyStore,
    onBack: Action0,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1621240533)
    // appId uses the 0x6 slot. The stores use 0x30 and 0x180, with 0x40 and 0x200 choosing
    // reference comparison, and onBack uses 0xc00.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(appId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        val permissionsChanged = if ((changed and 0x40) == 0) composerImpl.changed(permissionStore) else composerImpl.changedInstance(permissionStore)
        dirty = dirty or (if (permissionsChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        val storeChanged = if ((changed and 0x200) == 0) composerImpl.changed(signPolicyStore) else composerImpl.changedInstance(signPolicyStore)
        dirty = dirty or (if (storeChanged) 256 else 128)
    }
    val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(onBack)) 2048 else 1024) else dirty
    if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
        val context: Context = composerImpl.consume(AndroidLocals.localContext) as Context
        // The remembered slots are read in a fixed order: scope, policy state, dialog flag,
        // selection, busy flag, loader and dismiss action. The composer matches stored values by
        // position, so reordering or conditionally skipping one would hand later reads the wrong
        // values.
        val empty = ComposerSentinels.empty
        var remembered = composerImpl.rememberedValue()
        if (remembered === empty) {
            remembered = ComposeEffects.rememberScope(composerImpl)
            composerImpl.updateRememberedValue(remembered)
        }
        val scope = remembered as TaskScope
        remembered = composerImpl.rememberedValue()
        if (remembered === empty) {
            remembered = StateFactory.mutableStateOf(
                AppPolicyState(null, null, true, false, EmptyDefaults.instance, null, true)
            )
            composerImpl.updateRememberedValue(remembered)
        }
        val policyState = remembered as MutableValue
        remembered = composerImpl.rememberedValue()
        if (remembered === empty) {
            remembered = StateFactory.mutableStateOf(false)
            composerImpl.updateRememberedValue(remembered)
        }
        val dialogVisible = remembered as MutableValue
        remembered = composerImpl.rememberedValue()
        if (remembered === empty) {
            remembered = StateFactory.mutableStateOf(null)
            composerImpl.updateRememberedValue(remembered)
        }
        val selectionState = remembered as MutableValue
        remembered = composerImpl.rememberedValue()
        if (remembered === empty) {
            remembered = StateFactory.mutableStateOf(false)
            composerImpl.updateRememberedValue(remembered)
        }
        val busyState = remembered as MutableValue
        // Read every time it runs, so a locale or configuration change reaches the loader through
        // the invalidation check below.
        val loadErrorMessage: String = StringResources.stringResource(2131689728, composerImpl)
        val appIdFlags = dirty2 and 0xe
        // The loader is recreated when appId, the context, the message or either store changes.
        // That gives launchedEffect a new block together with the appId key.
        val invalid = (appIdFlags == 4) or composerImpl.changedInstance(context) or composerImpl.changed(loadErrorMessage) or
            ((dirty2 and 0x70) == 32 || (dirty2 and 0x40) != 0 && composerImpl.changedInstance(permissionStore)) or
            ((dirty2 and 0x380) == 256 || (dirty2 and 0x200) != 0 && composerImpl.changedInstance(signPolicyStore))
        var loader = composerImpl.rememberedValue()
        if (invalid || loader === empty) {
            loader = PolicyLoader(appId, context, loadErrorMessage, permissionStore, signPolicyStore, policyState, selectionState, null)
            composerImpl.updateRememberedValue(loader)
        }
        // The effect is keyed on appId. A new loader object alone does not restart a running
        // effect unless appId also changes.
        ComposeEffects.launchedEffect(composerImpl, loader as Action2, appId)
        // Each branch opens a different replace group, so showing or hiding the dialog does not
        // disturb the slots that follow.
        if (dialogVisible.value as Boolean) {
            composerImpl.startReplaceGroup(-1466466159)
            val appName = (policyState.value as AppPolicyState).displayName
            var dismiss = composerImpl.rememberedValue()
            if (dismiss === empty) {
                dismiss = DismissAction(5.toByte()).apply {
                    this.visibleState = dialogVisible
                }
                composerImpl.updateRememberedValue(dismiss)
            }
            // The flags forward appId's bits unchanged. They move permissionStore's bits from 0x70
            // to 0x380 and onBack's bits from 0x1c00 to 0x70000, which are the dialog's
            // permissionStore and onRevoked slots, and set 0x6000 for the onDismiss slot.
            ConfirmRevokeDialog(
                appId,
                appName,
                permissionStore,
                scope,
                dismiss as Action0,
                onBack,
                composerImpl,
                appIdFlags or 0x6000 or (PermissionStore.stable shl 6) or ((dirty2 shl 3) and 0x380) or ((dirty2 shl 6) and 0x70000)
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1466152873)
            composerImpl.end(false)
        }
        // Both lambdas read the same MutableValue holders, so a change written by the body (for
        // example through busyState) is seen by the top bar without passing values explicitly.
        val topBar = ComposeEffects.rememberLambda(-1542969361, TopBarContent(7.toByte()).apply {
            this.appId = appId
            this.policyState = policyState
            this.onBack = onBack
        }, composerImpl)
        val body = PermissionsScreenBody(1.toByte()).apply {
            this.appId = appId
            this.signPolicyStore = signPolicyStore
            this.permissionStore = permissionStore
            this.scope = scope
            this.onBack = onBack
            this.policyState = policyState
            this.selectionState = selectionState
            this.busyState = busyState
            this.dialogVisible = dialogVisible
        }
        ScaffoldComponents.scaffold(
            null,
            topBar,
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposeEffects.rememberLambda(-1759467206, body, composerImpl),
            composerImpl,
            805306416,
            509
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.let { restartScope ->
        restartScope.restartBlock = PermissionsScreenRestart(1.toByte()).apply {
            this.appId = appId
            this.permissionStore = permissionStore
            this.signPolicyStore = signPolicyStore
            this.onBack = onBack
            this.changed = changed
        }
    }
}

/**
 * Stores only the low 8 bits: tagOf(300) holds 44 and tagOf(-1) holds -1.
 */
fun tagOf(value: Int): TagValue {
    return TagValue().apply {
        this.value = value.toByte()
    }
}

/**
 * Draws a full-width line of the resolved thickness and color on a canvas. Bit 1 of defaults means
 * the caller omitted modifier, which is then replaced with the empty modifier.
 */
fun Divider(
    modifier: UiModifier,
    thickness: Float,
    color: Long,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(75144485)
    var currentModifier: UiModifier = modifier
    var currentThickness: Float = thickness
    var currentColor: Long = color
    // A defaulted modifier marks its slot as settled (6), so no comparison is made for a value
    // that is about to be replaced.
    val modifierDefaulted = defaults and 1
    // 0xb0 is ORed into dirty, so the thickness and color slots count as fixed here. Only the
    // modifier slot and bit 0 can mark the divider as changed.
    val dirty = (
        if (modifierDefaulted != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
        } else {
            changed
        }
    ) or 0xb0
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.startDefaults()
        // Bit 1 of changed together with valid defaults means the default expressions were already
        // evaluated for this group. In that case they are skipped, and the values passed in are
        // kept.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = EmptyModifier.instance
            }
            currentThickness = DividerDefaults.thickness
            currentColor = ThemeColors.colorFor(DividerTokens.color, composerImpl)
        }
        composerImpl.endDefaults()
        // The modifier passed in comes first and is then forced to full width and the given
        // height.
        val lineModifier = SizeModifiers.height(currentModifier.then(SizeModifiers.fillMaxWidth), currentThickness)
        val colorChanged = composerImpl.changedLong(currentColor)
        var drawBlock: Any? = composerImpl.rememberedValue()
        // The draw block is rebuilt only when the color changes. A different thickness with the
        // same color keeps the older remembered block.
        if (colorChanged || drawBlock === ComposerSentinels.empty) {
            drawBlock = DividerDrawer().apply {
                this.thickness = currentThickness
                this.color = currentColor
            }
            composerImpl.updateRememberedValue(drawBlock)
        }
        ComposeElements.canvas(lineModifier, drawBlock as Action1, composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart block keeps the resolved values, not the raw arguments, so a restart draws with
    // what was resolved this time.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.restartBlock = DividerRestart().apply {
            this.modifier = currentModifier
            this.thickness = currentThickness
            this.color = currentColor
            this.changed = changed.toByte()
            this.defaults = defaults.toByte()
        }
    }
}

/**
 * Both longs pack two 32-bit ints: x or width in the high half and y or height in the low half.
 * Example: offset (3 shl 32) or 5 and size (10 shl 32) or 20 give bounds (3, 5, 13, 25).
 */
fun boundsOf(offset: Long, size: Long): IntBounds {
    val left = (offset shr 32).toInt()
    val top = (offset and 0xffffffffL).toInt()
    return IntBounds(
        left,
        top,
        (size shr 32).toInt() + left,
        (size and 0xffffffffL).toInt() + top
    )
}

/**
 * Card for one request entry. It reads the entry's details and the current context, and passes
 * both along with the callbacks and label into a remembered section body.
 */
fun RequestCard(
    entry: RequestEntry,
    onAction: Action1,
    onDismiss: Action0,
    label: String,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(815575119)
    val dirty = changed or (if (composerImpl.changed(entry)) 4 else 2) or
        (if (composerImpl.changedInstance(onAction)) 32 else 16) or
        (if (composerImpl.changedInstance(onDismiss)) 256 else 128) or
        (if (composerImpl.changed(label)) 2048 else 1024)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // details() is called on every run of the body, not remembered, so it reflects the entry's
        // state at each recomposition.
        val details = entry.details()
        val context: Context = composerImpl.consume(AndroidLocals.localContext) as Context
        LayoutBlocks.paddedSection(
            null,
            null,
            EdgePadding(0.0f, 0.0f, 0.0f, 0.0f),
            null,
            ComposeEffects.rememberLambda(975446309, RequestCardBody(0.toByte()).apply {
                this.label = label
                this.details = details
                this.onAction = onAction
                this.onDismiss = onDismiss
                this.entry = entry
                this.context = context
            }, composerImpl),
            composerImpl,
            24960,
            11
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.let { scope ->
        scope.restartBlock = RequestCardRestart(1.toByte()).apply {
            this.entry = entry
            this.onAction = onAction
            this.onDismiss = onDismiss
            this.label = label
        }
    }
}

/**
 * Confirmation dialog for revoking an app's permissions. Title and message strings depend on
 * whether appId has the "nip46:" prefix, and the confirm button carries everything needed to
 * revoke through permissionStore on scope and then call onDismiss and onRevoked.
 */
fun ConfirmRevokeDialog(
    appId: String,
    appName: String?,
    permissionStore: PermissionStore,
    scope: TaskScope,
    onDismiss: Action0,
    onRevoked: Action0,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(485218894)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(appId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(appName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        val permissionsChanged = if ((changed and 0x200) == 0) composerImpl.changed(permissionStore) else composerImpl.changedInstance(permissionStore)
        dirty = dirty or (if (permissionsChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val scopeChanged = if ((changed and 0x1000) == 0) composerImpl.changed(scope) else composerImpl.changedInstance(scope)
        dirty = dirty or (if (scopeChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onRevoked)) 131072 else 65536)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val context: Context = composerImpl.consume(AndroidLocals.localContext) as Context
        // Bunker (NIP-46) clients use their own title and message resources.
        val isBunkerClient = TextMatching.startsWith(appId, "nip46:", false)
        // The title group key is chosen together with the resource, so the two title variants keep
        // separate groups in the slot table.
        val groupKey: Int
        val titleRes: Int
        if (isBunkerClient) {
            groupKey = -1856066930
            titleRes = 2131689723
        } else {
            groupKey = -1856064693
            titleRes = 2131689720
        }
        val title = SharedHelpers.groupedStringResource(composerImpl, groupKey, titleRes, composerImpl, false)
        val message = if (isBunkerClient) {
            composerImpl.startReplaceGroup(-1703334068)
            // When appName is null, the raw appId is shown in the message instead.
            val text = StringResources.stringResource(2131689722, arrayOf<Any>(appName ?: appId), composerImpl)
            composerImpl.end(false)
            text
        } else {
            composerImpl.startReplaceGroup(-1703225041)
            val text = StringResources.stringResource(2131689719, arrayOf<Any>(appName ?: appId), composerImpl)
            composerImpl.end(false)
            text
        }
        val confirmLabel = StringResources.stringResource(2131689739, composerImpl)
        // The confirm button gets isBunkerClient and context, so its action can treat prefixed
        // bunker ids differently from ordinary app ids.
        val confirmButton = ComposeEffects.rememberLambda(502120710, RevokeConfirmButton(0.toByte()).apply {
            this.scope = scope
            this.permissionStore = permissionStore
            this.appId = appId
            this.isBunkerClient = isBunkerClient
            this.context = context
            this.onDismiss = onDismiss
            this.onRevoked = onRevoked
            this.label = confirmLabel
        }, composerImpl)
        val dismissButton = ComposeEffects.rememberLambda(-328532924, DismissButton(2.toByte()).apply {
            this.onDismiss = onDismiss
        }, composerImpl)
        val titleContent = ComposeEffects.rememberLambda(-1159186558, DialogText(0.toByte()).apply {
            this.text = title
        }, composerImpl)
        val messageText = DialogText(1.toByte()).apply {
            this.text = message
        }
        // (dirty shr 12) and 0xe moves onDismiss's bits from the 0xe000 slot into the first slot,
        // which matches onDismiss being the dialog's first argument.
        ComposeElements.alertDialog(
            onDismiss,
            confirmButton,
            null,
            dismissButton,
            titleContent,
            ComposeEffects.rememberLambda(-1574513375, messageText, composerImpl),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            composerImpl,
            ((dirty shr 12) and 0xe) or 0x1b0c30,
            0,
            16276
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.let { restartScope ->
        restartScope.restartBlock = RevokeDialogRestart(0.toByte()).apply {
            this.appId = appId
            this.appName = appName
            this.permissionStore = permissionStore
            this.scope = scope
            this.onDismiss = onDismiss
            this.onRevoked = onRevoked
            this.changed = changed
        }
    }
}

/**
 * Shows one share's details: its name, its index out of the total count, the threshold, and the
 * group public key converted to an npub. The npub can be copied and shared, and the primary and
 * share buttons are enabled only when an npub exists. The column layout node is created or reused
 * directly, and its contents are emitted between startReusableNode and end(true).
 */
fun ShareDetailsContent(
    shareInfo: ShareInfo,
    onPrimaryAction: Action0,
    onSecondaryAction: Action0,
    composer: UiComposer,
    changed: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(2104191480)
    // When bit 8 of changed is clear, shareInfo is compared by equality; when it is set, by
    // reference.
    var dirty = if ((changed and 6) == 0) {
        val infoChanged = if ((changed and 8) == 0) composerImpl.changed(shareInfo) else composerImpl.changedInstance(shareInfo)
        (if (infoChanged) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onPrimaryAction)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(onSecondaryAction)) 256 else 128) else dirty
    if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
        val context: Context = composerImpl.consume(AndroidLocals.localContext) as Context
        // The npub is remembered and recomputed only when groupPubkey changes, so the conversion
        // does not run on every recomposition.
        val pubkeyChanged: Boolean = composerImpl.changed(shareInfo.groupPubkey)
        val empty = ComposerSentinels.empty
        var remembered = composerImpl.rememberedValue()
        if (pubkeyChanged || remembered === empty) {
            // A failed conversion (null) is stored as "". That empty string then counts as a
            // missing npub in the blank check below.
            remembered = Keep_mobileKt.hexToNpub(shareInfo.groupPubkey) ?: ""
            composerImpl.updateRememberedValue(remembered)
        }
        val npub = remembered as String
        // A missing npub switches the key field to the empty-state card and passes false as
        // enabled to both the primary and the share button.
        val npubMissing: Boolean = TextChecks.isBlank(npub)
        val hasNpub: Boolean = !npubMissing
        val clipLabel: String = StringResources.stringResource(2131690844, composerImpl)
        val contextChanged: Boolean = composerImpl.changedInstance(context)
        var effect = composerImpl.rememberedValue()
        if (contextChanged || effect === empty) {
            effect = ContextEffect(12.toByte()).apply {
                this.context = context
            }
            composerImpl.updateRememberedValue(effect)
        }
        // The effect is keyed on Unit, so it starts once when the content enters composition. A
        // later remembered effect object for a new context does not restart it.
        ComposeEffects.disposableEffect(UnitValue.instance, effect as Action1, composerImpl)
        val columnModifier = ScrollComponents.verticalScroll(
            UiFunctions.paddingAll(LayoutBlocks.fillContent(SizeModifiers.fillMaxSize), 24.0f),
            ScrollComponents.rememberScrollState(composerImpl)
        )
        val alignment = SharedOperations.centerHorizontally
        val measurePolicy = ColumnLayout.columnPolicy(UiFunctions.arrangementTop, alignment, composerImpl, 48)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ComposeSingletons.materialize(composerImpl, columnModifier)
        // On first composition a new layout node is created; on later passes the existing one is
        // reused. Either way the setters below push the current measure policy, locals, key hash
        // and modifier into it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeConstructors.layoutNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdaters.set(composerImpl, SharedOperations.setMeasurePolicy, measurePolicy)
        NodeUpdaters.set(composerImpl, SharedOperations.setLocalMap, localMap)
        NodeUpdaters.set(composerImpl, SharedOperations.setCompositeKeyHash, keyHash)
        NodeUpdaters.updateKeyHash(composerImpl)
        NodeUpdaters.set(composerImpl, SharedOperations.setModifier, materialized)
        val typographyKey = TypographyLocals.localTypography
        TextComposable.text(
            shareInfo.name,
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composerImpl.consume(typographyKey) as TypographySet).headline,
            composerImpl,
            0,
            0,
            131070
        )
        val baseModifier = EmptyModifier.instance
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 8.0f))
        // The share index and the total are converted to Int before formatting, so the format
        // arguments are plain integers.
        val shareText = StringResources.stringResource(
            2131690848,
            arrayOf<Any>(shareInfo.shareIndex.toInt(), shareInfo.totalShares.toInt()),
            composerImpl
        )
        val bodyStyle = (composerImpl.consume(typographyKey) as TypographySet).body
        val colorSchemeKey = ThemeColors.localColorScheme
        TextComposable.text(
            shareText,
            null,
            (composerImpl.consume(colorSchemeKey) as ThemeColorSet).secondaryTextColor,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            bodyStyle,
            composerImpl,
            0,
            0,
            131066
        )
        val thresholdText = StringResources.stringResource(
            2131690849,
            arrayOf<Any>(shareInfo.threshold.toInt()),
            composerImpl
        )
        val captionStyle = (composerImpl.consume(typographyKey) as TypographySet).caption
        TextComposable.text(
            thresholdText,
            null,
            (composerImpl.consume(colorSchemeKey) as ThemeColorSet).secondaryTextColor,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            captionStyle,
            composerImpl,
            0,
            0,
            131066
        )
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 32.0f))
        // The two branches use different replace-group keys, so switching between the copy field
        // and the empty card replaces that part cleanly.
        if (!npubMissing) {
            composerImpl.startReplaceGroup(2004010621)
            val fieldLabel = StringResources.stringResource(2131690847, composerImpl)
            val copyChanged = composerImpl.changedInstance(context) or composerImpl.changed(clipLabel)
            var copyAction = composerImpl.rememberedValue()
            if (copyChanged || copyAction === empty) {
                copyAction = CopyAction(2.toByte()).apply {
                    this.context = context
                    this.label = clipLabel
                }
                composerImpl.updateRememberedValue(copyAction)
            }
            ScrollComponents.copyableText(npub, fieldLabel, null, null, copyAction as Action0, composerImpl, 0, 12)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(2004312096)
            // The empty-state card's content is a shared singleton lambda, so it carries no
            // per-share data.
            ComposeSingletons.filledCard(
                SizeModifiers.fillMaxWidth,
                null,
                ScrollComponents.containerColors((composerImpl.consume(colorSchemeKey) as ThemeColorSet).emptyStateContainer, composerImpl),
                null,
                null,
                ComposeSingletons.noNpubContent,
                composerImpl,
                196614,
                26
            )
            composerImpl.end(false)
        }
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 16.0f))
        val npubRow = NpubRowBody(2.toByte()).apply {
            this.hasNpub = hasNpub
            this.npub = npub
        }
        LayoutBlocks.paddedSection(
            null,
            null,
            EdgePadding(0.0f, 0.0f, 0.0f, 0.0f),
            null,
            ComposeEffects.rememberLambda(-831343316, npubRow, composerImpl),
            composerImpl,
            24960,
            11
        )
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 24.0f))
        val buttonModifier = SizeModifiers.fillMaxWidth
        // (dirty2 shr 3) and 0xe moves onPrimaryAction's bits from the 0x70 slot into the button's
        // first slot.
        Buttons.filledButton(
            onPrimaryAction,
            buttonModifier,
            hasNpub,
            null,
            null,
            null,
            null,
            null,
            ComposeSingletons.primaryActionContent,
            composerImpl,
            ((dirty2 shr 3) and 0xe) or 0x30000030,
            504
        )
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 8.0f))
        // The share action captures hasNpub, context, npub and the label, and is rebuilt when any
        // of them changes so it never shares a stale key.
        val shareChanged = composerImpl.changedBoolean(hasNpub) or composerImpl.changedInstance(context) or
            composerImpl.changed(npub) or composerImpl.changed(clipLabel)
        var shareAction = composerImpl.rememberedValue()
        if (shareChanged || shareAction === empty) {
            shareAction = ShareAction(1.toByte()).apply {
                this.enabled = hasNpub
                this.context = context
                this.npub = npub
                this.label = clipLabel
            }
            composerImpl.updateRememberedValue(shareAction)
        }
        Buttons.tonalButton(
            shareAction as Action0,
            buttonModifier,
            hasNpub,
            null,
            null,
            null,
            null,
            ComposeSingletons.shareActionContent,
            composerImpl,
            805306416,
            504
        )
        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 8.0f))
        Buttons.textButton(
            onSecondaryAction,
            buttonModifier,
            false,
            null,
            null,
            null,
            ComposeSingletons.secondaryActionContent,
            composerImpl,
            ((dirty2 shr 6) and 0xe) or 0x30000030,
            508
        )
        // end(true) closes the layout node opened by startReusableNode; it has to stay paired with
        // that call.
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // As in the other functions, the restart block stores the original arguments and changed.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.restartBlock = ShareDetailsRestart(19.toByte()).apply {
            this.info = shareInfo
            this.onPrimaryAction = onPrimaryAction
            this.onSecondaryAction = onSecondaryAction
            this.changed = changed
        }
    }
}

/**
 * Builds the checkbox colors from the current color scheme's tokens and caches them on the scheme
 * object. Later calls with the same scheme instance return that cached set, so changes to the
 * tokens are not picked up.
 */
fun defaultCheckboxColors(
    composer: UiComposer
): CheckboxColorSet {
    val colorSchemeKey = ThemeColors.localColorScheme
    val colorScheme: ThemeColorSet = (composer as UiComposerImpl).consume(colorSchemeKey) as ThemeColorSet
    val cached = colorScheme.cachedCheckboxColors
    // The cache belongs to the color scheme instance, so a new scheme (for example after a theme
    // switch) builds its own set.
    if (cached != null) {
        return cached
    }
    val checkmark = ThemeColors.fromToken(colorScheme, CheckboxTokens.selectedIcon)
    val transparent = ColorOps.transparent
    val selectedContainer = CheckboxTokens.selectedContainer
    val checkedBox = ThemeColors.fromToken(colorScheme, selectedContainer)
    val disabled = CheckboxTokens.disabledColor
    // The disabled variants use the disabled token at alpha 0.38. Unchecked boxes, unchecked
    // checkmarks and disabled unchecked boxes are fully transparent.
    val disabledCheckedBox = ColorOps.withAlpha(ThemeColors.fromToken(colorScheme, disabled), 0.38f)
    val disabledIndeterminateBox = ColorOps.withAlpha(ThemeColors.fromToken(colorScheme, disabled), 0.38f)
    val checkedBorder = ThemeColors.fromToken(colorScheme, selectedContainer)
    val uncheckedBorder = ThemeColors.fromToken(colorScheme, CheckboxTokens.unselectedOutline)
    val disabledBorder = ColorOps.withAlpha(ThemeColors.fromToken(colorScheme, disabled), 0.38f)
    val disabledUncheckedBorder = ColorOps.withAlpha(ThemeColors.fromToken(colorScheme, CheckboxTokens.disabledOutline), 0.38f)
    val disabledIndeterminateBorder = ColorOps.withAlpha(ThemeColors.fromToken(colorScheme, disabled), 0.38f)
    val colors = CheckboxColorSet()
    colors.checkedCheckmarkColor = checkmark
    colors.uncheckedCheckmarkColor = transparent
    colors.checkedBoxColor = checkedBox
    colors.uncheckedBoxColor = transparent
    colors.disabledCheckedBoxColor = disabledCheckedBox
    colors.disabledUncheckedBoxColor = transparent
    colors.disabledIndeterminateBoxColor = disabledIndeterminateBox
    colors.checkedBorderColor = checkedBorder
    colors.uncheckedBorderColor = uncheckedBorder
    colors.disabledBorderColor = disabledBorder
    colors.disabledUncheckedBorderColor = disabledUncheckedBorder
    colors.disabledIndeterminateBorderColor = disabledIndeterminateBorder
    // The cache is written only after every field is set, so a returned cached set is always
    // complete.
    colorScheme.cachedCheckboxColors = colors
    return colors
}

/**
 * Orders nulls before non-null values: (null, "a") gives -1, (null, null) gives 0 and ("a", null)
 * gives 1. Two non-null values use the first one's compareTo.
 */
fun compareNullsFirst(comparable: Comparable<Any>?, comparable2: Comparable<Any>?): Int {
    if (comparable == null) {
        if (comparable2 != null) {
            return -1
        }
        return 0
    }
    return if (comparable2 == null) 1 else comparable.compareTo(comparable2)
}

/**
 * Both ranges are closed, so a point exactly on any edge counts as inside. A rect with left >
 * right or top > bottom contains nothing.
 */
fun containsPoint(rect: FloatRect, x: Float, y: Float): Boolean {
    return x in rect.left..rect.right && y in rect.top..rect.bottom
}

/**
 * toIndex is an exclusive end, so toIndex == size passes; only toIndex > size raises the index
 * error.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        Failures.raiseIndexError(SharedHelpers.joinMessage("toIndex (", toIndex, ") is greater than size (", size, ")."))
    }
}

/**
 * For a requested lens facing of 1, it returns "1" only if camera "0" reports LENS_FACING 1. For
 * 0, it returns "0" only if camera "1" reports 0. A null facing, any other value, or a
 * characteristic that does not match gives null.
 */
fun findPairedCameraId(
    cameraRegistry: CameraRegistry,
    lensFacing: Int?
): String? {
    if (lensFacing != null) {
        // CameraIdChecks.check runs on the fixed id before its characteristics are read.
        if (lensFacing == 1) {
            CameraIdChecks.check("0")
            val facing = (cameraRegistry.characteristicsFor("0") as CameraCharacteristicsWrapper)
                .get(CameraCharacteristics.LENS_FACING) as Int?
            if (facing != null && facing == 1) {
                return "1"
            }
        } else if (lensFacing == 0) {
            CameraIdChecks.check("1")
            val facing = (cameraRegistry.characteristicsFor("1") as CameraCharacteristicsWrapper)
                .get(CameraCharacteristics.LENS_FACING) as Int?
            if (facing != null && facing == 0) {
                return "0"
            }
        }
    }
    return null
}

/** Deletes every file below [file]; directories themselves are kept. */
fun deleteTree(file: File): Boolean {
    if (file.isDirectory) {
        // A directory whose listing fails (listFiles returns null) returns false at once, before
        // any of its children are visited.
        val files = file.listFiles() ?: return false
        var allDeleted = true
        for (child in files) {
            // The recursive call is placed before && so every child is still visited after an
            // earlier failure; the flag only records that some part failed.
            allDeleted = deleteTree(child) && allDeleted
        }
        return allDeleted
    }
    file.delete()
    return true
}

/**
 * Paints each paragraph in order at the current canvas origin and then moves the canvas down by
 * that paragraph's height, so paragraphs stack vertically.
 */
fun paintParagraphs(
    layout: MultiParagraphLayout,
    canvas: DrawCanvas,
    brush: FillBrush,
    alpha: Float,
    shadow: ShadowSpec,
    decoration: TextDecorationSpec,
    drawStyle: DrawStyleSpec
) {
    val paragraphs = layout.paragraphs
    val size = paragraphs.size
    for (index in 0 until size) {
        val info = paragraphs[index] as ParagraphInfo
        info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
        // The translations are not undone here. After the loop the canvas is shifted by the total
        // height, so a caller that needs the original position must restore it.
        canvas.translate(0.0f, info.paragraph.height)
    }
}

/**
 * Walks the segment list from [start] to the first live segment with an id of at least [id],
 * appending segments created by [createNext] as needed; returns [CLOSED] if the list is closed.
 */
fun findSegment(start: Segment, id: Long, createNext: Action2): Any {
    var startSegment = start
    while (true) {
        var current = startSegment
        while (true) {
            // A segment marked removed is passed over even if its id is large enough, so the
            // result is always a live segment or CLOSED.
            if (current.id >= id && !current.isRemoved()) {
                return current
            }
            val unsafe: Unsafe = UnsafeAccess.unsafe
            val offset = LinkedNode.nextOffset
            // The next link is read volatile through Unsafe at LinkedNode.nextOffset, so a
            // successor linked by another thread is seen.
            val next = unsafe.getObjectVolatile(current, offset)
            val closed = CLOSED
            // A CLOSED link ends the walk: the list accepts no new segments, and the sentinel
            // itself is returned.
            if (next === closed) {
                return closed
            }
            val nextSegment = next as Segment?
            if (nextSegment != null) {
                startSegment = nextSegment
                break
            }
            // The new segment's id is one more than current's. Creating it can happen in several
            // threads at once, and only one of them links it.
            val created = createNext.invoke(current.id + 1L, current) as Segment
            // The link is set only if next is still null. If another thread links first, the CAS
            // fails, current stays the same and the loop rereads that thread's segment.
            if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                // If current was marked removed while it had no successor, remove is called again
                // now that a successor exists.
                if (current.isRemoved()) {
                    current.remove()
                }
                current = created
            }
        }
    }
}

/**
 * Copies the platform EncoderProfiles into snapshot objects field by field, keeping the order of
 * the audio and video profile lists.
 */
fun toEncoderProfiles(encoderProfiles: EncoderProfiles): EncoderProfilesSnapshot {
    val durationSeconds = encoderProfiles.defaultDurationSeconds
    val fileFormat = encoderProfiles.recommendedFileFormat
    val audioProfiles = encoderProfiles.audioProfiles
    val audioList = ArrayList<AudioProfileSnapshot>()
    for (profile in audioProfiles) {
        audioList.add(
            AudioProfileSnapshot.create(
                profile.codec,
                profile.mediaType,
                profile.bitrate,
                profile.sampleRate,
                profile.channels,
                profile.profile
            )
        )
    }
    val videoProfiles = encoderProfiles.videoProfiles
    val videoList = ArrayList<VideoProfileSnapshot>()
    for (profile in videoProfiles) {
        videoList.add(
            VideoProfileSnapshot.create(
                profile.codec,
                profile.mediaType,
                profile.bitrate,
                profile.frameRate,
                profile.width,
                profile.height,
                profile.profile,
                profile.bitDepth,
                profile.chromaSubsampling,
                profile.hdrFormat
            )
        )
    }
    return EncoderProfilesSnapshot.create(durationSeconds, fileFormat, audioList, videoList)
}

/**
 * Looks up a key template by name in the shared registry map and throws GeneralSecurityException
 * when the name is absent or maps to null.
 */
fun getKeyTemplate(name: String): TemplateParameters {
    val registryState = KeyTemplateRegistry.state
    // The map is wrapped while the registry's class lock is held. unmodifiableMap returns a
    // read-only view, so the lookup below reads the live map.
    val templates = synchronized(KeyTemplateRegistry::class.java) {
        Collections.unmodifiableMap(KeyTemplateRegistry.templates)
    }
    return templates[name] as TemplateParameters?
        ?: throw GeneralSecurityException("cannot find key template: " + name)
}

/**
 * Creates a future wired to a completer and passes the completer to resolver. Exceptions thrown by
 * resolver while attaching become the future's exception instead of escaping to the caller.
 */
fun toFuture(resolver: FutureResolver): SafeFuture {
    val completer = FutureCompleter()
    completer.cancellationFuture = PendingResult()
    val future = SafeFuture()
    val delegate = DelegateFuture()
    delegate.owner = future
    future.delegate = delegate
    // The future holds its completer only weakly, and the completer holds the future, so the
    // future alone does not keep the completer alive.
    future.completerRef = WeakReference(completer)
    completer.future = future
    // The resolver's class is the default tag. A non-null value returned by attachCompleter
    // replaces it.
    completer.tag = resolver.javaClass
    try {
        val tag = resolver.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        // Setting the exception on the delegate is how the future completes exceptionally, since
        // the delegate is the object that carries the result.
        future.delegate.setException(e)
    }
    return future
}

/**
 * Reads the rounded corner for position from the Display. It returns null when there is none, and
 * otherwise returns its position, radius and a new Point copied from its center.
 */
fun roundedCornerOf(
    display: Display,
    position: Int
): CornerInfo? {
    val roundedCorner = display.getRoundedCorner(position)
    if (roundedCorner != null) {
        val cornerPosition = roundedCorner.position
        // Only positions 0 to 3 are accepted and they keep their value. Any other value is
        // reported through ArgumentChecks.reject with the number in the message, and null is
        // returned.
        val mappedPosition = when (cornerPosition) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> {
                ArgumentChecks.reject(StringConcat.joinNumber(cornerPosition, "Invalid position: "))
                return null
            }
        }
        val radius = roundedCorner.radius
        val center = roundedCorner.center
        val centerX = center.x
        val centerY = center.y
        return CornerInfo().apply {
            this.position = mappedPosition.toByte()
            this.radius = radius
            this.center = Point(centerX, centerY)
        }
    }
    return null
}

/**
 * Adds a focus-callback element to the end of modifier's chain, so it applies after every element
 * already on the chain.
 */
fun onFocusChanged(modifier: UiModifier, focusState: Action1): UiModifier {
    val element = FocusCallbackElement()
    element.onFocusChanged = focusState
    return modifier.then(element)
}

/**
 * Builds a layer element from the given values. Each bit in defaults replaces one argument with
 * its default: 1 gives scaleX 1, 2 gives scaleY 1, 4 gives alpha 1, 0x20 gives elevation 0, 0x100
 * gives rotationZ 0, 0x400 centers the transform origin, 0x800 gives a rectangle shape, 0x1000
 * turns clip off, and 0x4000 and 0x8000 give the default shadow colors.
 */
fun graphicsLayer(
    modifier: UiModifier,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    shadowElevation: Float,
    rotationZ: Float,
    transformOrigin: Long,
    shape: LayerShape,
    clip: Boolean,
    ambientShadowColor: Long,
    spotShadowColor: Long,
    defaults: Int
): UiModifier {
    // Example: defaults 3 resets both scales to 1 and keeps alpha and every other argument as
    // passed.
    val resolvedScaleX = if ((defaults and 1) != 0) 1.0f else scaleX
    val resolvedScaleY = if ((defaults and 2) != 0) 1.0f else scaleY
    val resolvedAlpha = if ((defaults and 4) == 0) alpha else 1.0f
    val resolvedShadowElevation = if ((defaults and 0x20) != 0) 0.0f else shadowElevation
    val resolvedRotationZ = if ((defaults and 0x100) != 0) 0.0f else rotationZ
    val resolvedTransformOrigin = if ((defaults and 0x400) != 0) TransformOrigins.center else transformOrigin
    val resolvedShape = if ((defaults and 0x800) != 0) UiFunctions.rectangleShape else shape
    val resolvedClip = if ((defaults and 0x1000) != 0) false else clip
    val resolvedAmbientColor = if ((defaults and 0x4000) != 0) ShadowDefaults.color else ambientShadowColor
    val resolvedSpotColor = if ((defaults and 0x8000) != 0) ShadowDefaults.color else spotShadowColor
    val inspectorInfo = InspectorDefaults.none
    val element = LayerElement()
    element.scaleX = resolvedScaleX
    element.scaleY = resolvedScaleY
    element.alpha = resolvedAlpha
    // Translation and X/Y rotation are not parameters here and are always 0. Camera distance is
    // always 8, compositing strategy 0, blend mode 3 and color filter null.
    element.translationX = 0.0f
    element.translationY = 0.0f
    element.shadowElevation = resolvedShadowElevation
    element.rotationX = 0.0f
    element.rotationY = 0.0f
    element.rotationZ = resolvedRotationZ
    element.cameraDistance = 8.0f
    element.transformOrigin = resolvedTransformOrigin
    element.shape = resolvedShape
    element.clip = resolvedClip
    element.ambientShadowColor = resolvedAmbientColor
    element.spotShadowColor = resolvedSpotColor
    element.compositingStrategy = 0
    element.blendMode = 3
    element.colorFilter = null
    element.inspectorInfo = inspectorInfo
    return modifier.then(element)
}

/**
 * Narrower entry point. Its own defaults bits 1, 2, 4, 0x20 and 0x800 are resolved here, and
 * rotationZ 0, a centered origin, no clip and the default shadow color are fixed.
 */
fun graphicsLayerDefaults(
    modifier: UiModifier,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    shadowElevation: Float,
    shape: LayerShape,
    defaults: Int
): UiModifier {
    val shadowColor = ShadowDefaults.color
    // The 0x80000 passed on matches none of graphicsLayer's default bits, so every value resolved
    // here is used as given.
    return graphicsLayer(
        modifier,
        if ((defaults and 1) != 0) 1.0f else scaleX,
        if ((defaults and 2) != 0) 1.0f else scaleY,
        if ((defaults and 4) != 0) 1.0f else alpha,
        if ((defaults and 0x20) != 0) 0.0f else shadowElevation,
        0.0f,
        TransformOrigins.center,
        if ((defaults and 0x800) != 0) UiFunctions.rectangleShape else shape,
        false,
        shadowColor,
        shadowColor,
        0x80000
    )
}

/**
 * Starts the collect block for flow with continuation, the way a coroutine start works. If the
 * block finishes without suspending, the continuation is resumed with Unit here. If it suspends,
 * resumption is left to the block.
 */
fun startAndResume(flow: FlowSource, continuation: ContinuationHandle) {
    // The block runs without interception, so its first part runs on the calling thread. Only the
    // completion resume goes through the continuation's interceptor, such as its dispatcher.
    if (UiFunctions.invokeUnintercepted(CollectorBlocks.collectBlock, flow, continuation) != SuspensionMarker.COROUTINE_SUSPENDED) {
        UiFunctions.intercepted(continuation).resumeWith(UnitValue.instance)
    }
}
