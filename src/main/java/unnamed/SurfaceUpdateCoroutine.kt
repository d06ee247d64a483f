/*
 * A two-argument suspend lambda that holds twenty-one bodies, with the byte label choosing which
 * one runs and four slots holding the captured values. e binds a fresh copy to the caller's
 * completion through r and then drives it with t. t works as a resumable state machine. On the
 * first entry, with invoked false, a body does its setup and makes one suspending call. If that
 * call returns the suspended marker, t returns the marker and later runs again with the call's
 * result, and invoked sends it straight to the body's tail. The bodies cover signing, saving
 * permissions, scroll capture, secret loading, relay updates, biometric approval, app-info
 * loading, database transactions and more.
 */
package unnamed

import io.privkey.keep.nip55.PermissionDuration

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ScrollCaptureSession
import android.widget.Toast
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip46.Nip46ApprovalActivity
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.BunkerLogEvent
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.SignPolicyStore
import java.security.Signature
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.crypto.Cipher

/**
 * Suspend lambda shared by several coroutines: [label] selects the body and the
 * captured values are kept in [first] to [fourth].
 */
class SurfaceUpdateCoroutine : lz3, pj1<Any?, Any?, Any?> {
    /** True once the body has suspended, so the next call resumes it. */
    @JvmField
    var invoked: Boolean = false

    /**
     * Fixed at construction. Values 0 to 19 each have their own branch in r and t, and any other
     * value runs the last branch. r rebuilds any label outside 0 to 19 as 20.
     */
    @JvmField
    val label: Byte

    /**
     * For some labels r fills this from the invoke argument. Some bodies null it before suspending
     * so it stops holding a reference. Labels 6 and 18 reuse it to keep a local value across a
     * suspension.
     */
    @JvmField
    var first: Any? = null

    /**
     * Mutable because the label 6 body parks its state object here before suspending.
     */
    @JvmField
    var second: Any? = null

    /**
     * Captured once and only read afterwards, except that labels 6 and 18 read these again when
     * they resume.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: jr0<Any?>?,
        label: Byte,
    ) : super(2, completion) {
        // Stores all four slots as given. r uses this form for labels whose first slot is a
        // capture rather than the invoke argument.
        this.label = label
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: jr0<Any?>?,
        label: Byte,
    ) : super(2, completion) {
        // first stays null here, and r sets it from the invoke argument right after construction.
        this.label = label
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used only for label 6. first and second start null; r fills first, and the body later parks
     * its loop state in both.
     */
    constructor(latestEvent: ob3<Any?>, source: y21, completion: jr0<Any?>?) : super(2, completion) {
        label = 6
        third = latestEvent
        fourth = source
    }

    /**
     * Passes o through r as the first argument, so every call runs on its own instance, then
     * drives that instance with the unit value.
     */
    override fun e(o: Any?, o1: Any?): Any? {
        val unit = ta4.a
        val coroutine = r(o1 as jr0<Any?>, o) as SurfaceUpdateCoroutine
        // For label 0 the value returned by t is dropped, so the caller always gets the suspended
        // marker, even when t returns null on that path.
        if (label.toInt() == 0) {
            // This body never completes normally.
            coroutine.t(unit)
            return rs0.COROUTINE_SUSPENDED
        }
        return coroutine.t(unit)
    }

    /**
     * Returns a new instance on every call so that invoked and first are never shared between two
     * runs of the same lambda object.
     */
    override fun r(jr: jr0<Any?>, o: Any?): jr0<Any?> {
        when (label.toInt()) {
            // Labels 0, 2, 3, 6, 7, 8, 9, 10, 14, 18 and 19 take first from the argument o. The
            // other labels copy the captured first.
            0 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 0)
                coroutine.first = o
                return coroutine
            }

            1 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 1)

            2 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 2)
                coroutine.first = o
                return coroutine
            }

            3 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 3)
                coroutine.first = o
                return coroutine
            }

            4 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 4)

            5 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 5)

            6 -> {
                val coroutine = SurfaceUpdateCoroutine(third as ob3<Any?>, fourth as y21, jr)
                coroutine.first = o
                return coroutine
            }

            7 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 7)
                coroutine.first = o
                return coroutine
            }

            8 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 8)
                coroutine.first = o
                return coroutine
            }

            9 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 9)
                coroutine.first = o
                return coroutine
            }

            10 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 10)
                coroutine.first = o
                return coroutine
            }

            11 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 11)

            12 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 12)

            13 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 13)

            14 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 14)
                coroutine.first = o
                return coroutine
            }

            15 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 15)

            16 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 16)

            17 -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 17)

            18 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 18)
                coroutine.first = o
                return coroutine
            }

            19 -> {
                val coroutine = SurfaceUpdateCoroutine(second, third, fourth, jr, 19)
                coroutine.first = o
                return coroutine
            }

            else -> return SurfaceUpdateCoroutine(first, second, third, fourth, jr, 20)
        }
    }

    /**
     * Each branch passes result to a32.x on both entry paths before doing anything else. invoked
     * is set just before the suspending call, so that a re-entry with the call's result skips the
     * setup.
     */
    override fun t(result: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    // The four captures go into a ScopedCoroutine with label 0 and no completion,
                    // and de2.E runs it with this instance as the continuation.
                    val uf1 = ScopedCoroutine(first, second, third, fourth, null, 0)
                    invoked = true
                    if (de2.E(uf1, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                k7.o()
                return null
            }

            1 -> {
                // These are read before the invoked check because the tail after the resume needs
                // eb1 on both paths.
                val b0 = first
                val eb1 = second as gj<Any?, *>
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    // If b0 already equals the current value of eb1.e, the body returns at once
                    // and the finish callback is skipped.
                    if (b0 == eb1.e.value) {
                        return ta4.a
                    }
                    val value = (third as vl2<Any?>).value as lk<Any?>
                    invoked = true
                    // Passes b0 and the lk read from third, plus the literal 12, then suspends
                    // until gj.a completes.
                    if (gj.a(eb1, b0, value, this, 12) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                // Notify the finish callback with the final value.
                val cb = (fourth as vl2<Any?>).value as bj1<Any?, Any?>?
                cb?.f(eb1.d())
                return ta4.a
            }

            2 -> {
                if (invoked) {
                    a32.x(result)
                    // On resume the authenticate result is passed through unchanged as this
                    // lambda's own result.
                    return result
                }
                a32.x(result)
                val signature = first as Signature
                val rj = second as CipherAction
                val b0 = third as String
                val c01 = fourth as String
                // first is cleared before the call, so this frame stops holding the Signature
                // while it waits.
                first = null
                invoked = true
                // Returns whatever authenticate returns, whether a value or the suspended marker.
                return rj.authenticate(signature, b0, c01, this)
            }

            3 -> {
                // Any failure carried in the resumed result is swallowed, and the body then ends
                // with unit.
                if (invoked) {
                    try {
                        a32.x(result)
                    } catch (_: Throwable) {
                    }
                } else {
                    a32.x(result)
                    val z2 = second as AccountManager
                    val b0 = third as BunkerLogEvent
                    val c01 = fourth as Nip55RequestType
                    // Failures to record the decision are ignored.
                    try {
                        // For example, an event with app "x" and success true is saved under
                        // "nip46:x" with the value "allow". A false success saves "deny".
                        val appId = "nip46:" + b0.app
                        val permissionType = if (b0.success) "allow" else "deny"
                        first = null
                        invoked = true
                        if (z2.savePermission(appId, c01, null, permissionType, false, this) === rs0.COROUTINE_SUSPENDED) {
                            return rs0.COROUTINE_SUSPENDED
                        }
                    } catch (_: Throwable) {
                    }
                }
                return ta4.a
            }

            4 -> {
                val c: Any?
                if (invoked) {
                    a32.x(result)
                    c = result
                } else {
                    a32.x(result)
                    val wn = first as wn0
                    val session = second as ScrollCaptureSession
                    val b0 = third as Rect
                    // Copies the Rect into an iv1 in the order left, top, right, bottom.
                    val iv = iv1(b0.left, b0.top, b0.right, b0.bottom)
                    invoked = true
                    c = wn.a(session, iv, this)
                    if (c === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                (fourth as Consumer<Any?>).accept(c52.w(c as iv1))
                return ta4.a
            }

            5 -> {
                val b0 = third as vl2<Any?>
                val vl = second as vl2<Any?>
                // second is set to true and third is cleared only on the first entry. A resume
                // leaves both as they are.
                if (!invoked) {
                    a32.x(result)
                    vl.value = true
                    b0.value = false
                }
                try {
                    try {
                        val bytes: Any?
                        if (invoked) {
                            a32.x(result)
                            bytes = result
                        } else {
                            // The KeepMobile task runs through if0.b0 on fw0.L, and the body
                            // suspends until it returns the bytes.
                            val task = KeepMobileTask(fourth as KeepMobile, null, 3)
                            invoked = true
                            bytes = if0.b0(fw0.L, task, this)
                            if (bytes === rs0.COROUTINE_SUSPENDED) {
                                return rs0.COROUTINE_SUSPENDED
                            }
                        }
                        val secret = bytes as ByteArray
                        // The secret is wiped whether or not it was consumed.
                        try {
                            (first as SecretBytesConsumer).consume(secret)
                        } finally {
                            Arrays.fill(secret, 0, secret.size, 0.toByte())
                        }
                    } catch (e: Exception) {
                        // Any Exception from the load or the consumer sets third to true and is
                        // not rethrown.
                        b0.value = true
                    }
                } catch (th: Throwable) {
                    // second goes back to false on both the normal path and when a Throwable
                    // escapes, so it is true only while the load runs.
                    vl.value = false
                    throw th
                }
                vl.value = false
                return ta4.a
            }

            6 -> {
                // Loops over the state held in third. A j21 or g21 ends the loop. An h21 is handed
                // to bj before the next state is fetched from the n0 of the y21 in fourth.
                val b0 = third as ob3<Any?>
                val bj: bj1<Any?, Any?>
                if (invoked) {
                    val ob = second as ob3<Any?>
                    bj = first as bj1<Any?, Any?>
                    a32.x(result)
                    // The resumed result becomes the next state, which gives the same effect as
                    // the b0.s assignment at the end of the loop.
                    ob.s = result as k21
                } else {
                    a32.x(result)
                    bj = first as bj1<Any?, Any?>
                }
                while (true) {
                    val s = b0.s
                    if (s is j21 || s is g21) {
                        return ta4.a
                    }
                    val d0 = s as? h21
                    if (d0 != null) {
                        bj.f(d0)
                    }
                    val n0 = (fourth as y21).n0
                    val next: k21?
                    if (n0 != null) {
                        // Locals are parked in first and second before suspending, because a
                        // resume rebuilds them only from the fields.
                        first = bj
                        second = b0
                        invoked = true
                        val u = n0.u(this)
                        if (u === rs0.COROUTINE_SUSPENDED) {
                            return rs0.COROUTINE_SUSPENDED
                        }
                        next = u as k21
                    } else {
                        next = null
                    }
                    // When n0 is null the next state is null. The loop continues with that state,
                    // since null is not a j21 or g21.
                    b0.s = next
                }
            }

            7 -> {
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val eb1 = first as eb
                    val vf1 = second as SurfaceUpdateCoroutine
                    // Builds a CaptureLambda with argument 17 that captures eb1 and the jw2 in
                    // fourth. It is then passed as the first argument to the nested lambda's e.
                    val vf2 = CaptureLambda(17)
                    vf2.firstCapture = eb1
                    vf2.secondCapture = fourth as jw2
                    invoked = true
                    if (vf1.e(vf2, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                return ta4.a
            }

            8 -> {
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val qs = first as qs0
                    val qj = (second as i31).F0
                    // de4.g takes the a field of the j21 together with 1.0f. The Vertical
                    // orientation maps the result through de4.d, and any other orientation through
                    // de4.c.
                    val dg = de4.g((third as j21).a, 1.0f)
                    val c01 = fourth as jw2
                    val vector =
                        if (c01 == jw2.Vertical) {
                            de4.d(dg)
                        } else {
                            de4.c(dg)
                        }
                    invoked = true
                    // The chosen vector is handed with qs to the F0 of the i31, and the body
                    // suspends until the call completes.
                    if (qj.c(qs, vector, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                return ta4.a
            }

            9 -> {
                val b0 = third as tl2<Any?>
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val pq = first as pq3
                    // Branches on the ordinal of pq3. With 0 it suspends on bd.e with b0, and with
                    // 1 it does nothing. With 2 it writes fourth into b0.
                    when (pq.ordinal) {
                        0 -> {
                            val bd = second as bd1<*>
                            first = null
                            invoked = true
                            if (bd.e(b0, this) === rs0.COROUTINE_SUSPENDED) {
                                return rs0.COROUTINE_SUSPENDED
                            }
                        }

                        1 -> {}

                        2 -> {
                            val value = fourth
                            // When fourth is the same object as o83.r, b0.m is called instead of
                            // passing the value to b0.n.
                            if (value === o83.r) {
                                b0.m()
                            } else {
                                b0.n(value)
                            }
                        }

                        else -> {
                            xh1.n()
                            return null
                        }
                    }
                }
                return ta4.a
            }

            10 -> {
                val y1 = second as KeepMobileApp
                val outcome: Any?
                if (invoked) {
                    // Success and failure both end up in outcome, as unit or as a failure wrapped
                    // by a32.g. le3.b then pulls out the failure, if there is one.
                    outcome =
                        try {
                            a32.x(result)
                            ta4.a
                        } catch (f: Throwable) {
                            a32.g(f)
                        }
                } else {
                    a32.x(result)
                    val mobile = third as KeepMobile
                    val relays = fourth as List<*>
                    outcome =
                        try {
                            // first is cleared before applyRelays runs, so the instance holds no
                            // reference to the passed-in value.
                            first = null
                            invoked = true
                            y1.applyRelays(mobile, relays)
                            ta4.a
                        } catch (f: Throwable) {
                            a32.g(f)
                        }
                }
                val failure = le3.b(outcome)
                // Only failures that KeepMobileApp.isIgnoredError does not filter out replace
                // lastError, using the described text.
                if (failure != null && !KeepMobileApp.isIgnoredError(failure)) {
                    y1.lastError = KeepMobileApp.describeError(failure)
                }
                return ta4.a
            }

            11 -> {
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    // Builds an IoTask from the store and the next two captures with code 9, and
                    // runs it through if0.b0 on fw0.L.
                    val task = IoTask(first as SignPolicyStore, second, third, null, 9)
                    invoked = true
                    if (if0.b0(fw0.L, task, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                val co = fourth as vl2<Any?>
                // The flag in fourth is set only after the task returns. If the task throws, the
                // flag stays unchanged.
                co.value = true
                return ta4.a
            }

            12 -> {
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val m1 = first as KeepMobile
                    val vl = second as vl2<Any?>
                    val b0 = third as zi1<*>
                    val co = fourth as vl2<Any?>
                    invoked = true
                    // Hands all four captures to refreshKeepMobile and suspends until it finishes.
                    if (AppScreenKt.refreshKeepMobile(m1, vl, b0, co, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                return ta4.a
            }

            13 -> {
                val resolve: Any?
                if (invoked) {
                    a32.x(result)
                    resolve = result
                } else {
                    a32.x(result)
                    val m1 = first as KeepMobile
                    invoked = true
                    // The KeepMobileTask with code 4 runs on fw0.L, and the Kind it returns picks
                    // the outcome.
                    resolve = if0.b0(fw0.L, KeepRequestTask(m1, null, 4), this)
                    if (resolve === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                val r0 = resolve as Kind
                // Show the result effect then stop the screen-local in-flight flag.
                (third as vl2<Any?>).value = r0 !== Kind.FAILED
                val message: Int? =
                    when (r0.ordinal) {
                        // Ordinal 0 shows nothing, while ordinals 1 and 2 each show their own
                        // string resource.
                        0 -> null
                        1 -> 2131690537
                        2 -> 2131690536
                        else -> {
                            xh1.n()
                            return null
                        }
                    }
                if (message != null) {
                    val context = second as Context
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, context.getString(message), 1).show()
                }
                (fourth as vl2<Any?>).value = false
                return ta4.a
            }

            14 -> {
                val b0 = third as ShareManager
                val activity = second as Nip46ApprovalActivity
                val authResult: Any?
                if (invoked) {
                    authResult =
                        try {
                            a32.x(result)
                            result as Cipher
                        } catch (il: Throwable) {
                            a32.g(il)
                        }
                } else {
                    a32.x(result)
                    val created: Any? =
                        try {
                            b0.createCipher()
                        } catch (il: Throwable) {
                            a32.g(il)
                        }
                    // A creation failure arrives as a ke3 wrapper and is treated the same as a
                    // null cipher. Before any prompt, it shows a short toast and the activity
                    // finishes with a denial.
                    val cipher = (if (created is ke3) null else created) as Cipher?
                    if (cipher == null) {
                        Toast.makeText(activity, activity.getString(2131690391), 0).show()
                        activity.finishWithResult(false, null)
                        return ta4.a
                    }
                    // Prompt biometric authentication using shared BiometricHelper
                    authResult =
                        try {
                            val helper = activity.biometricHelper
                            invoked = true
                            val authenticated =
                                BiometricHelper.authenticate(
                                    helper,
                                    cipher,
                                    "Approve NIP-46 Request",
                                    "Authenticate to sign",
                                    this,
                                )
                            if (authenticated === rs0.COROUTINE_SUSPENDED) {
                                return rs0.COROUTINE_SUSPENDED
                            }
                            // The cipher unlocked by authentication replaces the one that was
                            // created. A failure to authenticate is wrapped by a32.g, just like a
                            // failure to create the cipher.
                            authenticated as Cipher
                        } catch (il: Throwable) {
                            a32.g(il)
                        }
                }

                // Use the crypto object returned from authentication
                val cipher = (if (authResult is ke3) null else authResult) as Cipher?
                if (cipher == null) {
                    activity.finishWithResult(false, null)
                } else {
                    val key = activity.requestId
                    // Without a request id there is nothing to approve, so the activity finishes
                    // with a denial.
                    if (key == null) {
                        activity.finishWithResult(false, null)
                    } else {
                        try {
                            // The ApprovalCallback with argument 8 captures the share manager and
                            // the request id. It goes to approveRequest along with the unlocked
                            // cipher, several null or zero arguments and the literal 28.
                            val callback = ApprovalCallback(8)
                            callback.firstCapture = b0
                            callback.secondCapture = key
                            ShareManager.approveRequest(b0, key, cipher, null, 0L, null, callback, 28)
                            // Success finishes the activity with the PermissionDuration captured
                            // in fourth.
                            activity.finishWithResult(true, fourth as PermissionDuration)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so it reaches the caller. Any other
                            // exception discards the pending request and denies it.
                            throw e
                        } catch (e: Exception) {
                            b0.discardRequest(key)
                            activity.finishWithResult(false, null)
                        }
                    }
                }
                return ta4.a
            }

            15 -> {
                val loaded: Any?
                if (invoked) {
                    a32.x(result)
                    loaded = result
                } else {
                    a32.x(result)
                    // A null package name returns before any loading, so neither holder changes.
                    val packageName = first as String?
                        ?: return ta4.a
                    // Loads from the context and package name through if0.b0 on fw0.L.
                    val task = IoTask(second as Context, packageName, null)
                    invoked = true
                    loaded = if0.b0(fw0.L, task, this)
                    if (loaded === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                val eb1 = loaded as sy2<*, *>?
                val vl = third as vl2<Any?>
                val co = fourth as vl2<Any?>
                // A null result clears both holders. Otherwise the s field becomes the label and
                // the H field becomes the Drawable.
                vl.value = if (eb1 != null) eb1.s as String? else null
                co.value = if (eb1 != null) eb1.H as Drawable? else null
                return ta4.a
            }

            16 -> {
                val barrier: Any?
                if (invoked) {
                    a32.x(result)
                    barrier = result
                } else {
                    a32.x(result)
                    val l = first as DispatchLambda
                    invoked = true
                    // The DispatchLambda result is the value this body hands on, whether it comes
                    // back at once or on resume.
                    barrier = l.execute(this)
                    if (barrier === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                val bk = second as AtomicReference<Any?>
                val ins = third as AtomicInteger
                // The value is stored before the counter check, so whichever party completes the
                // task can read it.
                bk.set(barrier)
                // The counter decides who completes the task. If it is 0, this run moves it to 1
                // and leaves. If it is already 1, the compare fails and this run completes the
                // BackgroundTask with the value.
                if (!ins.compareAndSet(0, 1)) {
                    (fourth as BackgroundTask).complete(barrier)
                }
                return ta4.a
            }

            17 -> {
                val confirmed: Any?
                if (invoked) {
                    a32.x(result)
                    confirmed = result
                } else {
                    a32.x(result)
                    val bj = first as bj1<Any?, Any?>
                    invoked = true
                    // Invokes bj with this instance as its continuation and expects a Boolean.
                    confirmed = bj.f(this)
                    if (confirmed === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                // Only a true answer resets the LiveHolder and calls a on both zi1 values. A false
                // answer changes nothing.
                if (confirmed as Boolean) {
                    (second as LiveHolder).reset()
                    (third as zi1<*>).a()
                    (fourth as zi1<*>).a()
                }
                return ta4.a
            }

            18 -> {
                val le: jr0<Any?>
                val r0: Any?
                if (invoked) {
                    le = first as jr0<Any?>
                    a32.x(result)
                    r0 = result
                } else {
                    a32.x(result)
                    // Run the block in a transaction context bound to the database's thread-local state.
                    val element = (first as qs0).h().r(ea.y0)!!
                    val interceptor = element as js0
                    val m4 = second as Nip55Database
                    val y = y74()
                    y.s = interceptor
                    // The interceptor goes into a y74, and gv0.O wraps it into a dispatcher. A v54
                    // then combines that dispatcher with the database's h, and an x54 holds the
                    // same h.
                    val dispatcher = gv0.O(interceptor as c0, y)
                    val h = m4.h
                    val v = v54()
                    v.s = dispatcher
                    v.H = h
                    val x = x54()
                    x.s = h
                    v.L = x
                    // The context built from v is the one on which the block in fourth runs.
                    val uw = dispatcher.m(v)
                    le = third as jr0<Any?>
                    // The continuation in third is parked in first so that the resume path can
                    // reach it.
                    first = le
                    invoked = true
                    r0 = if0.b0(uw, fourth as pj1<Any?, Any?, Any?>, this)
                    if (r0 === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                // The block's result goes to the continuation that was captured, rather than being
                // returned from t.
                le.i(r0)
                return ta4.a
            }

            19 -> {
                val vl = second as b53
                if (invoked) {
                    a32.x(result)
                } else {
                    a32.x(result)
                    val m1 = first as qs0
                    // Builds a g63 from the b53 and an s04 block from the scope, the g63, the g31
                    // and the callback. o83.J then runs the block on the b53.
                    val ok = g63(vl)
                    val block = s04(m1, ok, third as g31, fourth as bj1<Any?, Any?>, null)
                    invoked = true
                    if (o83.J(vl, block, this) === rs0.COROUTINE_SUSPENDED) {
                        return rs0.COROUTINE_SUSPENDED
                    }
                }
                return ta4.a
            }

            else -> {
                val pq = fourth as cj4
                val bd = third as g62
                val vl = second as oa3
                if (invoked) {
                    try {
                        a32.x(result)
                    } catch (il: Throwable) {
                        // bd.h().f(pq) runs on every exit. That covers a failure on resume, a
                        // failure on the first run, and the normal finish at the end.
                        bd.h().f(pq)
                        throw il
                    }
                } else {
                    a32.x(result)
                    // If the ob3 in first holds an hj2, its H is set from de2.l of vl.x before the
                    // work starts.
                    val holder = (first as ob3<Any?>).s as hj2?
                    if (holder != null) {
                        holder.H = de2.l(vl.x)
                    }
                    try {
                        invoked = true
                        val na = na3(vl, null)
                        val oi1 = we2.k(H!!)
                        // Runs a ScopedCoroutine with label 16 on vl.a through if0.b0, and
                        // suspends until it returns.
                        val outcome = if0.b0(vl.a, ScopedCoroutine(vl, na, oi1, null, 16), this)
                        if (outcome === rs0.COROUTINE_SUSPENDED) {
                            return rs0.COROUTINE_SUSPENDED
                        }
                    } catch (il: Throwable) {
                        bd.h().f(pq)
                        throw il
                    }
                }
                bd.h().f(pq)
                return ta4.a
            }
        }
    }
}
