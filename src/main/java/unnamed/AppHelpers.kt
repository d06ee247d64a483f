/*
 * Collects app-wide helpers in a companion object, alongside empty onStart and onStop hooks.
 * Several helpers pack two Float values into one Long, with the first value's raw bits in the high
 * 32 bits and the second's in the low 32 bits. They unpack them the same way, and
 * transformedBounds, drawOutline and dispatchWithOffset all rely on that layout. Signing requests
 * become approval results through checkApproval and display text through describeRequest, which
 * uses formatSats and messageTypeLabel. Every log wrapper is gated by isLoggable, which reads the
 * shared logLevel threshold.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.MotionEvent
import io.privkey.keep.uniffi.SignRequest

/**
 * Both lifecycle callbacks do nothing; all behaviour lives in the companion object.
 */
abstract class AppHelpers : LifecycleHooks {

    override fun onStart() {
    }

    override fun onStop() {
    }

    companion object {

        /**
         * isLoggable compares levels against this threshold, and any level at or above it is
         * logged without consulting Log.isLoggable. The default 3 equals Log.DEBUG, so debug,
         * info, warn and error pass, while verbose falls through to the per-tag check.
         */
        @JvmField
        var logLevel: Byte = 3

        @JvmField
        var sharedHolder: SharedState? = null

        /**
         * Maps the top-left and bottom-right corners of the bounds from BoundsUtils.boundsOf
         * through mapPosition, then unpacks each packed result into the x and y of a new
         * BoundsRect. Only these two corners are mapped, so the result is the rectangle spanned by
         * the two mapped points.
         */
        @JvmStatic
        fun transformedBounds(coordinates: PositionMapper): BoundsRect {
            val bounds = BoundsUtils.boundsOf(coordinates, true)
            val topLeft = coordinates.mapPosition(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            // Right goes in the high word and bottom in the low word, so right 10f and bottom 20f
            // become (bits of 10f shl 32) or bits of 20f. The mask stops a negative float's sign
            // extension from overwriting the high word.
            val bottomRight = coordinates.mapPosition(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            return BoundsRect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt()),
            )
        }

        /**
         * Requests that need fresh authentication never show the prompt and go through device
         * authentication instead; all other requests depend only on the prompt's answer.
         */
        @JvmStatic
        suspend fun checkApproval(
            request: SignRequest,
            appState: AppState,
            session: KeepSessionCoroutine,
            prompt: ApprovalPrompt,
        ): ApprovalResult {
            if (request.needsFreshAuth) {
                // A null screen lock state counts as not authenticated, and a known absence of a
                // lock gives NO_SCREEN_LOCK, so authenticate runs only when a lock exists.
                val b = appState.screenLockState() ?: return ApprovalResult.NOT_AUTHENTICATED
                if (!b) return ApprovalResult.NO_SCREEN_LOCK

                val result = session.authenticate()
                return if (result) ApprovalResult.APPROVED else ApprovalResult.NOT_AUTHENTICATED
            }

            val result = prompt.awaitApproval()
            return if (result) ApprovalResult.APPROVED else ApprovalResult.NOT_AUTHENTICATED
        }

        /**
         * Compares two bundles key by key, recursing into nested bundles and comparing arrays by
         * content rather than identity.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun bundlesEqual(first: Bundle, second: Bundle): Boolean {
            if (first === second) return true
            // Because sizes must match, the loop walks only the first bundle's keys. A key missing
            // from second reads as null there, so it fails at the null check unless first also
            // holds null.
            if (first.size() != second.size()) return false
            for (key in first.keySet()) {
                val value = first.get(key)
                val other = second.get(key)
                // Values that are identical or equal under equals skip the type checks, so the
                // when only runs for differing values, which for arrays means distinct instances.
                if (value !== other && value != other) {
                    // A null on one side against a non-null value on the other is never equal.
                    if (value == null || other == null) return false
                    when {
                        value is Bundle && other is Bundle ->
                            if (!bundlesEqual(value, other)) return false
                        value is Array<*> && other is Array<*> ->
                            if (!value.contentDeepEquals(other)) return false
                        value is ByteArray && other is ByteArray ->
                            if (!value.contentEquals(other)) return false
                        value is ShortArray && other is ShortArray ->
                            if (!value.contentEquals(other)) return false
                        value is IntArray && other is IntArray ->
                            if (!value.contentEquals(other)) return false
                        value is LongArray && other is LongArray ->
                            if (!value.contentEquals(other)) return false
                        value is FloatArray && other is FloatArray ->
                            if (!value.contentEquals(other)) return false
                        value is DoubleArray && other is DoubleArray ->
                            if (!value.contentEquals(other)) return false
                        value is CharArray && other is CharArray ->
                            if (!value.contentEquals(other)) return false
                        value is BooleanArray && other is BooleanArray ->
                            if (!value.contentEquals(other)) return false
                        else ->
                            if (value != other) return false
                    }
                }
            }
            return true
        }

        /**
         * Folds each value's hash into a running hash multiplied by 31 per key. Arrays and nested
         * bundles are handled the way bundlesEqual compares them. Keys are not hashed, and null
         * values contribute 0.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun bundleHashCode(bundle: Bundle): Int {
            var hash = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                hash = hash * 31 + when (value) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> value.contentDeepHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is BooleanArray -> value.contentHashCode()
                    else -> value?.hashCode() ?: 0
                }
            }
            return hash
        }

        /**
         * Wraps an exception so it can travel as a value and be rethrown later by throwIfFailure.
         */
        @JvmStatic
        fun failureOf(exception: Throwable): FailureResult = FailureResult(exception)

        /**
         * Picks the first available description: a spend breakdown, then a plain amount, then a
         * label, kind and preview line.
         */
        @JvmStatic
        fun describeRequest(request: SignRequest): String {
            val metadata = request.metadata

            val spend = request.metadata?.spend
            // Each output becomes one line, followed by the fee and input totals. For example,
            // 1500 sats to addr with fee 200 gives "1,500 sats to addr", "Fee: 200 sats" and
            // "Total from inputs: ..." on separate lines. An output with a blank address shows its
            // script hex instead.
            if (spend != null) {
                val body = spend.outputs
                    .map { output ->
                        val recipient = output.address?.takeIf { it.isNotBlank() }
                            ?: "unrecognized script ${output.scriptHex}"
                        "${formatSats(output.amountSats)} to $recipient"
                    }
                    .plus(
                        listOf(
                            "Fee: ${formatSats(spend.feeSats)}",
                            "Total from inputs: ${formatSats(spend.consumedSats)}",
                        ),
                    )
                // The type label goes first and is dropped when empty, so an unlabelled spend
                // starts directly with its outputs.
                return (listOf(messageTypeLabel(request)) + body)
                    .filter(String::isNotEmpty)
                    .joinToString("\n")
            }

            // Plain amounts are not digit-grouped here: 2100 with destination X gives "2100 sats
            // to X".
            val amountSats = metadata?.amountSats
            if (amountSats != null) {
                val destination = metadata?.destination?.takeIf { it.isNotBlank() }
                val amount = amountSats.toString()
                return if (destination != null) "$amount sats to $destination" else "$amount sats"
            }

            // The metadata content preview takes priority over the request's message preview, and
            // blank previews count as absent.
            val preview = metadata?.contentPreview?.takeIf { it.isNotBlank() }
                ?: request.messagePreview?.takeIf { it.isNotBlank() }
            val kind = metadata?.eventKind
            // A middle-dot separator is added only after something has already been written. For
            // example, an empty label, kind 1 and preview "hi" give "kind 1 · hi", and with
            // nothing present the result is an empty string.
            return buildString {
                append(messageTypeLabel(request))
                if (kind != null) {
                    if (isNotEmpty()) append(" \u00b7 ")
                    append("kind ")
                    append(kind)
                }
                if (preview != null) {
                    if (isNotEmpty()) append(" \u00b7 ")
                    append(preview)
                }
            }
        }

        /**
         * Fills the outline in the given colour, branching on its three shapes. Sizes are computed
         * as right minus left and bottom minus top, then packed the same way as positions.
         */
        @JvmStatic
        fun drawOutline(canvas: DrawCanvas, outline: ShapeOutline, color: Long) {
            when (outline) {
                is RectOutline -> {
                    val rect = outline.rect
                    val topLeft = (rect.left.toRawBits().toLong() shl 32) or
                        (rect.top.toRawBits().toLong() and 0xffffffffL)
                    val width = rect.right - rect.left
                    val height = rect.bottom - rect.top
                    canvas.fillRect(
                        color,
                        topLeft,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        1.0f,
                        3,
                    )
                }

                is RoundedOutline -> {
                    // A rounded outline that already carries a path is filled from that path, and
                    // the rounded-rectangle drawing is skipped.
                    val path = outline.path
                    if (path != null) {
                        canvas.fillPath(path, color, FillStyle)
                        return
                    }
                    val bounds = outline.roundBounds
                    val top = bounds.top
                    val left = bounds.left
                    // x component of the top-left corner radius
                    val radius = Float.fromBits((bounds.topLeftRadius shr 32).toInt())
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val width = bounds.right - left
                    val height = bounds.bottom - top
                    // The top-left x radius is packed into both halves, so every corner is drawn
                    // with that one circular radius.
                    canvas.fillRoundRect(
                        color,
                        topLeft,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                        FillStyle,
                    )
                }

                is PathOutline -> canvas.fillPath(outline.path, color, FillStyle)
            }
        }

        /**
         * Groups digits in threes from the right: 1234567 reversed is 7654321, chunked into 765,
         * 432 and 1, joined to 765,432,1, and reversed back to "1,234,567 sats".
         */
        @JvmStatic
        fun formatSats(sats: ULong): String =
            sats.toString().reversed().chunked(3).joinToString(",").reversed() + " sats"

        /**
         * Reuses a cache that matches the inputs, checking the caller's previous cache first and
         * then the process-wide LineHeightCache.last. A match needs the same direction and font
         * resolver instances, an equal resolved style and an equal density value. The font scale
         * is read only when a new cache is created.
         */
        @JvmStatic
        fun obtainLineHeightCache(
            previous: LineHeightCache?,
            direction: TextLayoutDirection,
            style: StyleSpec,
            densitySource: DensitySource,
            fontResolver: FontResolver,
        ): LineHeightCache {
            if (previous != null &&
                direction === previous.direction &&
                ShapeOutline.resolveDefaults(style, direction) == previous.style &&
                densitySource.density() == previous.density.density &&
                fontResolver === previous.fontResolver
            ) {
                return previous
            }
            val last = LineHeightCache.last
            if (last != null &&
                direction === last.direction &&
                ShapeOutline.resolveDefaults(style, direction) == last.style &&
                densitySource.density() == last.density.density &&
                fontResolver === last.fontResolver
            ) {
                return last
            }
            // Style defaults are resolved against the direction before storing, so later matches
            // compare resolved styles with resolved styles.
            val resolvedStyle = ShapeOutline.resolveDefaults(style, direction)
            val density = Densities.create(densitySource.density(), densitySource.fontScale())
            val created = LineHeightCache(direction, resolvedStyle, density, fontResolver)
            // Publishing the new cache as last lets a later caller with no previous cache still
            // reuse it.
            LineHeightCache.last = created
            return created
        }

        /**
         * Uses 1 shl 32 as the unit bits, so the high word holds 1 and the low word holds the
         * float's raw bits; 2.5 gives (1 shl 32) or bits of 2.5f.
         */
        @JvmStatic
        fun unitFromDouble(value: Double): Long = packUnitValue(4294967296L, value.toFloat())

        /**
         * Packs exactly as unitFromDouble does, after converting the Int to Float.
         */
        @JvmStatic
        fun unitFromInt(value: Int): Long = packUnitValue(4294967296L, value.toFloat())

        /**
         * nextSpanTransition returns the limit when no span of that type begins or ends in the
         * range, so any other result means such a span exists.
         */
        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean =
            spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length

        /**
         * Levels below the threshold are logged only if the platform enables that tag at that
         * level.
         */
        @JvmStatic
        fun isLoggable(level: Int, tag: String): Boolean {
            if (logLevel <= level) return true
            return Log.isLoggable(tag, level)
        }

        /**
         * A missing or blank type gives an empty label, and an unverified type is prefixed, so an
         * unverified "note" becomes "claimed: note".
         */
        @JvmStatic
        fun messageTypeLabel(request: SignRequest): String {
            val label = request.messageType?.takeIf { it.isNotBlank() } ?: return ""
            return if (request.typeVerified) label else "claimed: $label"
        }

        /**
         * Chooses the node class by the kind's ordinal. Ordinal 0 receives the callback through
         * its constructor, while 1 and 2 have the callback and NodeConfig.defaultConfig assigned
         * after construction. Any other ordinal throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun createNode(kind: NodeKind, callback: NodeCallback): KindNode {
            val config = NodeConfig.defaultConfig
            return when (kind.ordinal) {
                0 -> PlainKindNode(callback)
                1 -> LinkedKindNode().apply {
                    this.callback = callback
                    this.config = config
                }
                2 -> ChainedKindNode().apply {
                    this.callback = callback
                    this.config = config
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * ORs the float's raw bits into the low 32 bits of unitBits. The mask keeps a negative
         * float's sign extension out of the high word, where the unit bits live.
         */
        @JvmStatic
        fun packUnitValue(unitBits: Long, value: Float): Long {
            val packed = unitBits or (value.toRawBits().toLong() and 0xffffffffL)
            @Suppress("UNUSED_VARIABLE")
            val types: Array<UnitType> = UnitTypeTable.types
            return packed
        }

        /**
         * On API 34 and above, the intent is sent with ActivityOptions that allow a background
         * activity start, set through the API 36 or API 34 helper, and a cancelled intent is only
         * logged. Below API 34 it is sent without options, and a CanceledException propagates to
         * the caller.
         */
        @JvmStatic
        fun sendPendingIntent(intent: PendingIntent) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 34) {
                try {
                    val options = ActivityOptions.makeBasic()
                    if (sdk >= 36) {
                        ActivityOptionsHelper.allowBackgroundStartApi36(options)
                    } else {
                        ActivityOptionsHelper.allowBackgroundStartApi34(options)
                    }
                    intent.send(options.toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                }
                return
            }
            intent.send()
        }

        /**
         * Pairs with failureOf: a FailureResult rethrows its wrapped exception, and any other
         * value is ignored.
         */
        @JvmStatic
        fun throwIfFailure(value: Any?) {
            if (value is FailureResult) {
                throw value.exception
            }
        }

        /**
         * Delivers the holder's MotionEvent to the handler in a coordinate space shifted by
         * offset, then restores the event's location and action. When cancel is set, the handler
         * sees ACTION_CANCEL instead of the real action.
         */
        @JvmStatic
        fun dispatchWithOffset(
            holder: PointerEventHolder,
            offset: Long,
            handler: MotionEventHandler,
            cancel: Boolean,
        ) {
            val event = holder.motionEvent()
            // A null event is reported through Failures.illegalArgument, and nothing is
            // dispatched.
            if (event == null) {
                Failures.illegalArgument("The PointerEvent receiver cannot have a null MotionEvent.")
                return
            }
            val action = event.action
            if (cancel) {
                event.action = MotionEvent.ACTION_CANCEL
            }
            val xBits = (offset shr 32).toInt()
            val yBits = (offset and 0xffffffffL).toInt()
            // The offset's x is in the high word and its y in the low word; offset (10, 5) moves
            // an event at (30, 40) to (20, 35) for the handler.
            event.offsetLocation(-Float.fromBits(xBits), -Float.fromBits(yBits))
            handler.handle(event)
            // Undoing the shift and the action means later users of the same event object see its
            // original values.
            event.offsetLocation(Float.fromBits(xBits), Float.fromBits(yBits))
            event.action = action
        }

        /**
         * Parses a base-10 unsigned 32-bit value, accepting one leading '+'. It returns null for
         * empty text, a lone '+', any other sign or non-digit, or a value beyond the unsigned
         * range. For example, "+42" gives 42 and "-1" gives null.
         */
        @JvmStatic
        fun parseUnsignedOrNull(text: String): UInt? {
            RadixValidator.requireValidRadix(10)
            val length = text.length
            if (length == 0) return null
            var result = 0
            val first = text[0]
            var index: Int
            // Any first character below '0' is treated as a sign, and only '+' followed by at
            // least one more character gets past this check.
            if (first < '0') {
                index = 1
                if (length == 1 || first != '+') return null
            } else {
                index = 0
            }
            var limit = 119304647
            while (index < length) {
                val digit = Character.digit(text[index].code, 10)
                if (digit < 0) return null
                // Before each multiply, result is compared unsigned against a limit. The first
                // time it is exceeded, the limit is raised once to the larger bound; exceeding a
                // limit again, or the larger bound at once, returns null.
                if (java.lang.Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) return null
                    limit = 429496729
                    if (java.lang.Integer.compareUnsigned(result, 429496729) > 0) return null
                }
                // The multiply and add run in Int and are read as unsigned, and the check below
                // catches a sum that wrapped.
                val scaled = result * 10
                result = digit + scaled
                // wrapped past the unsigned range
                if (java.lang.Integer.compareUnsigned(result, scaled) < 0) return null
                index++
            }
            return result.toUInt()
        }

        /**
         * Each log wrapper asks isLoggable with the matching Log level before writing, so logLevel
         * can let through messages that the tag's platform setting would suppress.
         */
        @JvmStatic
        fun logError(tag: String, message: String, throwable: Throwable) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message, throwable)
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message)
            }
        }

        /**
         * Warnings pass under the default threshold, since Log.WARN is above Log.DEBUG.
         */
        @JvmStatic
        fun logWarn(tag: String, message: String, throwable: Throwable) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message, throwable)
            }
        }

        @JvmStatic
        fun logWarn(tag: String, message: String) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message)
            }
        }

        /**
         * Info messages likewise pass under the default threshold.
         */
        @JvmStatic
        fun logInfo(tag: String, message: String) {
            if (isLoggable(Log.INFO, tag)) {
                Log.i(tag, message)
            }
        }

        /**
         * Debug passes with the default threshold because the threshold equals Log.DEBUG.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String) {
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message)
            }
        }

    }

}
