package unnamed

import io.privkey.keep.uniffi.Nip55Request

/** One request of a NIP-55 batch, with the id its response must carry. */
class PendingRequest(val request: Nip55Request, val requestId: String?)
