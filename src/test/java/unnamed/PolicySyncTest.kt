package unnamed

import androidx.compose.runtime.mutableStateOf
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SignPolicyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The global signing policy as StorePolicySyncJob loads it from the core's SignPolicyStore. */
@RunWith(RobolectricTestRunner::class)
class PolicySyncTest {

    @Suppress("UNCHECKED_CAST")
    private fun sync(store: SignPolicyStore, disposed: Boolean): Any? {
        val target = mutableStateOf<Any?>(null)
        val job = StorePolicySyncJob(store, mutableStateOf<Any?>(disposed), target, null, 0)
        runBlocking { (job as suspend CoroutineScope.() -> Any?).invoke(this) }
        return target.value
    }

    @Test
    fun savedGlobalPolicyReadsBackInANewStore() {
        val context = RuntimeEnvironment.getApplication()
        SignPolicyStore(PolicyStore(context)).setGlobalPolicy(SignPolicySelection.AUTO)
        // A new store over the same prefs stands for the app after a restart.
        val restarted = SignPolicyStore(PolicyStore(context))
        assertEquals(Result.success(SignPolicySelection.AUTO), sync(restarted, false))
        // A screen already gone keeps its holder untouched.
        assertNull(sync(restarted, true))
    }
}
