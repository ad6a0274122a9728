package app.info;

import android.content.SharedPreferences;

/**
 * Stored device ids (udid, udid_list) in SharedPreferences. resolve keeps a valid stored value
 * across loads and stores a new one only when none is stored yet.
 */
public class KeyValueStore {
    public final SharedPreferences prefs;

    public KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Object read(String key) {
        // Null when the key has never been written.
        return prefs.getString(key, null);
    }

    public void write(String key, String value) {
        // apply writes to disk in the background, while the new value is readable at once.
        prefs.edit().putString(key, value).apply();
    }

    /** The stored value if valid, else oldValue if valid, else defValue; saved when it differs. */
    public Object resolve(String oldValue, String defValue, StoreCallback callback) {
        Object stored = callback.load();
        // Example: an invalid stored value with a valid oldValue gives oldValue, which is then
        // saved because it differs from the stored value.
        Object value = callback.isValid(stored) ? stored : callback.isValid(oldValue) ? oldValue : defValue;
        // An invalid value is never saved, so defValue reaches storage only if isValid accepts it.
        if (callback.isValid(value) && !callback.isEqual(stored, value)) {
            callback.save(value);
        }
        return value;
    }

    public interface StoreCallback {
        Object load();

        Object compute(Object oldValue, Object defValue, KeyValueStore handler);

        boolean isValid(Object value);

        boolean isEqual(Object oldValue, Object newValue);

        void save(Object newValue);
    }
}
