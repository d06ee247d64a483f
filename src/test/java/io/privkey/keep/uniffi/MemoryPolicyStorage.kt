package io.privkey.keep.uniffi

/** A SignPolicySelectionStorage in memory: a store opened again over it reads what was saved. */
class MemoryPolicyStorage : SignPolicySelectionStorage {
    private val saved = HashMap<String, String>()

    override fun save(key: String, value: String): Boolean { saved[key] = value; return true }
    override fun load(key: String): StorageRead = saved[key]?.let { StorageRead.Found(it) } ?: StorageRead.Absent
    override fun remove(key: String): Boolean = saved.remove(key) != null
}
