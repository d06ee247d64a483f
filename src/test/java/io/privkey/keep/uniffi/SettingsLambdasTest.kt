package io.privkey.keep.uniffi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.KeepMobileCommandHandler
import unnamed.SaveStatus
import unnamed.SignPolicyFetcher

/** The settings screens' suspend lambdas, run the way their callers run them: withContext on the IO dispatcher. */
class SettingsLambdasTest {

    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? =
        runBlocking { withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?) }

    @Test
    fun killSwitchIsSavedThenCleared() {
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            assertEquals(SaveStatus.SAVED, run(KeepMobileCommandHandler(keep, null, 4)))
            assertEquals(true, keep.getKillSwitch())
            assertEquals(true, run(KeepMobileCommandHandler(keep, null, 2)))
            assertEquals(false, keep.getKillSwitch())
        }
    }

    @Test
    fun globalSignPolicyReadsBackThroughTheFetcher() {
        val storage = MemoryPolicyStorage()
        SignPolicyStore(storage).use { store ->
            store.setGlobalPolicy(SignPolicySelection.AUTO)
            // A store opened again over the same storage reads what was saved.
            SignPolicyStore(storage).use { reopened ->
                assertEquals(Result.success(SignPolicySelection.AUTO), run(SignPolicyFetcher(reopened, null, 0)))
            }
        }
    }
}
