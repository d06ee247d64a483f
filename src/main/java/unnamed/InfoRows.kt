package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.privkey.keep.R

/** Rows of the connection details (NostrConnectPage). */
object InfoRows {
    /** A small label over its value; maxLines 0 is unlimited. */
    @JvmStatic
    @Composable
    fun labeledValue(label: String, value: String, maxLines: Int = 0) = LabeledText.render(label, value, maxLines)

    /** The name of a NIP-46 method (a kind after ':' is kept); an unknown method shows as it is. */
    @JvmStatic
    @Composable
    fun permissionLabel(permission: String): String {
        val method = permission.substringBefore(':')
        val id = when (method) {
            "connect" -> R.string.nip46_method_connect
            "disconnect" -> R.string.nip46_method_disconnect
            "export_ncryptsec" -> R.string.nip46_method_export_ncryptsec
            "export_share" -> R.string.nip46_method_export_share
            "get_public_key" -> R.string.nip46_method_get_public_key
            "kill_switch" -> R.string.nip46_method_kill_switch
            "nip04_decrypt" -> R.string.nip46_method_nip04_decrypt
            "nip04_encrypt" -> R.string.nip46_method_nip04_encrypt
            "nip44_decrypt" -> R.string.nip46_method_nip44_decrypt
            "nip44_encrypt" -> R.string.nip46_method_nip44_encrypt
            "nip44_v3_decrypt" -> R.string.nip46_method_nip44_v3_decrypt
            "nip44_v3_encrypt" -> R.string.nip46_method_nip44_v3_encrypt
            "sign_event" -> R.string.nip46_method_sign_event
            else -> return permission
        }
        val label = stringResource(id)
        return if (method == permission) label else label + permission.substring(method.length)
    }
}
