package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONArray;

/**
 * Editor of a PrefsWrapper: encrypts each value before it is written.
 */
public final class PrefsEditor implements SharedPreferences.Editor {
    public final PrefsWrapper wrapper;
    public final SharedPreferences.Editor editor;

    public PrefsEditor(PrefsWrapper wrapper, SharedPreferences.Editor editor) {
        this.wrapper = wrapper;
        this.editor = editor;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, EncryptedPrefsFactory.encrypt(wrapper.secretKey, value, key));
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return putString(key, values == null ? null : new JSONArray(values).toString());
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
