package unnamed

/** What a registered share cipher was initialised for. */
enum class CipherMode { ENCRYPT, DECRYPT }
