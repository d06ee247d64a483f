package unnamed

import android.content.SharedPreferences

/**
 * The relays allowed to ask for NIP-42 authentication.
 */
class RelayAuthWhitelist(val prefs: SharedPreferences)
