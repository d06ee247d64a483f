/*
 * Forwards preference changes to delegate after translating the key through preferenceMap.keyMap.
 * Keys with no mapping are dropped, and the delegate is handed the mapping object instead of the
 * original preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeRelay implements SharedPreferences.OnSharedPreferenceChangeListener {
    public KeyMapping2 preferenceMap;
    public SharedPreferences.OnSharedPreferenceChangeListener delegate;

    @Override 
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        KeyMapping2 keyMapping2 = this.preferenceMap;
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = this.delegate;
        String str2 = (String) keyMapping2.keyMap.get(str);
        if (str2 != null) {
            onSharedPreferenceChangeListener.onSharedPreferenceChanged(keyMapping2, str2);
        }
    }
}
