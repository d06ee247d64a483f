package unnamed

import android.util.Log

/** Notes from coroutine bodies that stop early. */
object CoroutineLog {
    @JvmStatic
    fun log(message: String) {
        Log.i("Keep", message)
    }
}
