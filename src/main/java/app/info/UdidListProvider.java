/*
 * Serves as the KeyValueStore callback for the "udid_list" entry. load and save read and write
 * that key as a string, isEqual compares string values, and isValid accepts only a non-empty
 * string that parses as a JSON array that UdidUtils.isValidList approves. compute passes the old
 * and default values to the store's resolve together with a new provider bound to that store.
 */
package app.info;

import android.text.TextUtils;

import core.Logger2;
import device.UdidUtils;
import util.JsonHelper;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 存储和加载 udid_list 值。
 */
public class UdidListProvider implements KeyValueStore.StoreCallback {

    public final KeyValueStore store;

    public UdidListProvider(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public Object load() {
        return store.read("udid_list");
    }

    @Override
    public Object compute(Object oldValue, Object defValue, KeyValueStore handler) {
        // Both values are cast to String, so a non-string value throws ClassCastException here.
        // The new provider uses handler rather than this.store, so loads and saves made during
        // resolve go to the store that is resolving.
        return handler.resolve((String) oldValue, (String) defValue, new UdidListProvider(handler));
    }

    @Override
    public boolean isValid(Object value) {
        String s = (String) value;
        boolean empty = TextUtils.isEmpty(s);
        boolean valid = false;
        if (!empty) {
            try {
                valid = UdidUtils.isValidList(new JSONArray(s));
            } catch (JSONException e) {
                Logger2.get().errorWithTags(UdidUtils.tags, "JSON handle failed", e);
            }
        }
        return valid;
    }

    @Override
    public boolean isEqual(Object oldValue, Object newValue) {
        return JsonHelper.stringsEqual((String) oldValue, (String) newValue);
    }

    @Override
    public void save(Object newValue) {
        store.write("udid_list", (String) newValue);
    }
}
