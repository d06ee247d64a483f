package unnamed

import io.privkey.keep.uniffi.DkgProgressUpdate

/** Where a key-generation session stands, as the screens show it. */
sealed class DkgState

/** No session: the create and join forms show. */
object DkgIdle : DkgState()

/** A session runs; progress is its latest update. */
class DkgRunning(@JvmField val progress: DkgProgressUpdate) : DkgState()

/** The session made the group key name with groupPubkey. */
class DkgDone(@JvmField val name: String, @JvmField val groupPubkey: String) : DkgState()

/** The session failed with message. */
class DkgError(@JvmField val message: String) : DkgState()
