/*
 * Runs one of several background coroutine bodies, chosen by the label byte. Each secondary
 * constructor packs its arguments into the six untyped slots in its own order and fixes the label,
 * and run casts those slots back to their types. Most bodies run blocking work on Dispatchers.IO
 * through withContext and then write results into shared state holders on the caller's context.
 * The default branch checks an output session, waits for its surfaces, maps surfaces to outputs
 * under the manager's lock and attaches each configured surface to the sink. That branch returns a
 * Boolean, and the others return Unit.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.widget.Toast

import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.PendingShareInfo

import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException

import javax.crypto.Cipher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several background coroutine bodies sharing one class; [label] selects the body that [run] executes.
 */
class BackgroundTaskCoroutine(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val fifth: Any?,
  private val sixth: Any?,
  private val label: Byte,
) {
  /**
   * Label 1: the channel, factory and two state holders go into slots three to six, and slots one
   * and two stay null.
   */
  constructor(
    channel: ReceiveChannel<Any?>,
    factory: SurfaceFactory,
    firstState: MutableStateHolder,
    secondState: MutableStateHolder,
  ) : this(null, null, channel, factory, firstState, secondState, 1)

  /**
   * Label 7, the default branch: slot one is null, and the session, manager, outputs, configs and
   * sink fill slots two to six.
   */
  constructor(
    session: SurfaceSession,
    manager: SurfaceManager,
    outputs: List<OutputConfig>,
    configs: Map<OutputConfig, SurfaceConfig>,
    sink: SurfaceSink,
  ) : this(null, session, manager, outputs, configs, sink, 7)

  /**
   * Label 3: the URI is stored in slot two, ahead of the two messages, so slot order differs from
   * parameter order.
   */
  constructor(
    context: Context,
    successMessage: String,
    errorMessage: String,
    uri: Uri,
    payload: String,
    resultState: MutableStateHolder,
  ) : this(context, uri, successMessage, errorMessage, payload, resultState, 3)

  /**
   * Label 4: the error message is stored in slot three, between the share state and the loading
   * state.
   */
  constructor(
    mobile: KeepMobile,
    shareState: MutableStateHolder,
    loadingState: MutableStateHolder,
    counter: CounterState,
    context: Context,
    errorMessage: String,
  ) : this(mobile, shareState, errorMessage, loadingState, counter, context, 4)

  /**
   * Label 5: the repository and source state fill slots one and two, and the error message sits in
   * slot three.
   */
  constructor(
    errorMessage: String,
    repository: ExportRepository,
    sourceState: MutableStateHolder,
    targetState: MutableStateHolder,
    errorState: MutableStateHolder,
    busyState: MutableStateHolder,
  ) : this(repository, sourceState, errorMessage, targetState, errorState, busyState, 5)

  /**
   * Label 6: the success callback goes into slot one and the submit function into slot six.
   */
  constructor(
    submit: suspend (String) -> Boolean,
    onSuccess: () -> Unit,
    errorMessage: String,
    inputState: MutableStateHolder,
    errorState: MutableStateHolder,
    busyState: MutableStateHolder,
  ) : this(onSuccess, inputState, errorMessage, errorState, busyState, submit, 6)

  /**
   * Each branch casts its slots back to the types its constructor stored, so a label paired with
   * the wrong slot layout fails with a ClassCastException.
   */
  suspend fun run(scope: CoroutineScope): Any? {
    return when (label.toInt()) {
      0 -> {
        val onFailure = first as () -> Unit
        val keyStore = second as KeyStore2
        // The cipher is produced on the IO dispatcher, and a null result calls the failure
        // callback without starting authentication.
        val cipher = withContext(
          Dispatchers.IO,
          CipherProvider(keyStore, fifth as String, null, 1) as suspend CoroutineScope.() -> Cipher?,
        )
        if (cipher == null) {
          onFailure()
        } else {
          keyStore.authenticator.authenticate(
            third as String,
            fourth as String,
            cipher,
            CallbackHolder(4).apply {
              owner = keyStore
              extra = onFailure
              target = sixth
              // The store-store fence keeps the three field writes ordered before any later store,
              // including the one that hands the holder to the authenticator.
              VarHandle.storeStoreFence()
            },
          )
        }
        Unit
      }
      1 -> {
        val channel = third as ReceiveChannel<Any?>
        // The loop suspends between items and ends only when the channel is closed.
        for (item in channel) {
          // Prefer the newest queued value over the one just received.
          val latest = channel.tryReceive().getOrNull() ?: item
          // Each value launches its own child in the given scope, and earlier launches are not
          // cancelled. For example, with A, B and C queued, A is received, B is taken by
          // tryReceive and launched, and C waits for the next iteration.
          scope.launch(
            block = ChannelItemTask(
              latest,
              fourth as SurfaceFactory,
              fifth as MutableStateHolder,
              sixth as MutableStateHolder,
              null,
              1,
            ) as suspend CoroutineScope.() -> Unit,
          )
        }
        Unit
      }
      2 -> {
        val repository = first as ShareRepository
        // The UI update is launched only after the IO work returns, and it runs in the scope
        // stored in slot two rather than the scope passed to run.
        withContext(
          Dispatchers.IO,
          NewShareCoroutine(repository, null, 23) as suspend CoroutineScope.() -> Any?,
        )
        (second as CoroutineScope).launch(
          block = ShareUiUpdate(
            true,
            third as MutableStateHolder,
            fourth as MutableStateHolder,
            fifth as MutableStateHolder,
            repository,
            sixth as MutableStateHolder,
            null,
          ) as suspend CoroutineScope.() -> Unit,
        )
        Unit
      }
      3 -> {
        val context = first as Context
        val resultState = sixth as MutableStateHolder
        try {
          withContext(
            SaveContext + Dispatchers.IO,
            UriLoader(context, second as Uri, fifth as String, null, 6) as suspend CoroutineScope.() -> Any?,
          )
          Toast.makeText(context, third as String, 0).show()
          resultState.value = SuccessState
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          resultState.value = ErrorState(fourth as String)
        }
        Unit
      }
      4 -> {
        val result = withContext(
          Dispatchers.IO,
          PendingShareLoader(first as KeepMobile, null, 1) as suspend CoroutineScope.() -> Result<PendingShareInfo>,
        )
        val shareState = second as MutableStateHolder
        val loadingState = fourth as MutableStateHolder
        val counter = fifth as CounterState
        // Only the success path writes the share, loading and counter states, and a failure shows
        // the error message in a long toast.
        result.onSuccess { info ->
          shareState.value = info
          loadingState.value = false
          counter.count = counter.count + 1
        }
        val context = sixth as Context
        val errorMessage = third as String
        if (result.exceptionOrNull() != null) {
          Toast.makeText(context, errorMessage, 1).show()
        }
        Unit
      }
      5 -> {
        val busyState = sixth as MutableStateHolder
        try {
          runExport(first as ExportRepository, second as MutableStateHolder, fourth as MutableStateHolder)
        } catch (error: Exception) {
          (fifth as MutableStateHolder).value = third as String
        } finally {
          // The busy flag is cleared whether the export finishes or throws.
          busyState.value = false
        }
        Unit
      }
      6 -> {
        val busyState = fifth as MutableStateHolder
        val errorState = fourth as MutableStateHolder
        val inputState = second as MutableStateHolder
        try {
          val submit = sixth as suspend (String) -> Boolean
          // Both outcomes clear the input, but only success clears the error and calls the success
          // callback.
          if (submit(inputState.value as String)) {
            inputState.value = ""
            errorState.value = null
            (first as () -> Unit)()
          } else {
            errorState.value = third as String
            inputState.value = ""
          }
        } finally {
          busyState.value = false
        }
        Unit
      }
      else -> {
        val session = second as SurfaceSession
        val manager = third as SurfaceManager
        val outputs = fourth as List<OutputConfig>
        // If the session is not ready, check throws IllegalStateException before any wait starts.
        check(session.state.value.isReady())
        val surfaces = try {
          // The wait for surfaces is capped at 5000 ms. A closed surface marks the failing output
          // invalid, and a timeout returns false without marking anything.
          manager.awaitSurfaces(outputs, 5000L) as List<Surface?>
        } catch (e: SurfaceException) {
          if (isLoggable(5, "CXCP")) {
            Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
          }
          session.markInvalid(e.output)
          return false
        } catch (e: TimeoutCancellationException) {
          if (isLoggable(5, "CXCP")) {
            Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
          }
          return false
        }
        if (scope.isActive && surfaces.isNotEmpty()) {
          if (surfaces.isNotEmpty() && !surfaces.contains(null)) {
            synchronized(manager.lock) {
              // Each output is keyed by the surface at its own index, so outputs A and B with
              // surfaces s0 and s1 give the map s0 to A and s1 to B. The lock makes the map and
              // the change notice one step for other users of the lock.
              manager.outputsBySurface = outputs.associateBy { output ->
                checkNotNull(surfaces[outputs.indexOf(output)])
              }
              manager.onSurfacesChanged()
            }
            val sink = sixth as SurfaceSink
            // Each configured output gets the surface at its index, which is attached to the sink
            // and registered with the tracker.
            for ((output, config) in fifth as Map<OutputConfig, SurfaceConfig>) {
              val surface = surfaces[outputs.indexOf(output)]
              if (isLoggable(3, "CXCP")) {
                Log.d("CXCP", "Configured $surface for $config")
              }
              sink.attachSurface(config, surface)
              manager.tracker.register(config, output, sink)
            }
            if (isLoggable(4, "CXCP")) {
              Log.i("CXCP", "Surface setup complete")
            }
            return true
          }
          if (isLoggable(5, "CXCP")) {
            Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
          }
          // The first null marks its output invalid, so surfaces [s0, null] invalidate the output
          // at index 1.
          session.markInvalid(outputs[surfaces.indexOf(null)])
          return false
        }
        if (isLoggable(4, "CXCP")) {
          Log.i("CXCP", "Failed to get Surfaces: isActive=${scope.isActive}, surfaces=$surfaces")
        }
        false
      }
    }
  }
}
