/*
 * Serves as the KeyValueStore callback for the single "udid" entry. It reads and writes that key
 * as a string, compares values as strings, and judges validity with JsonHelper.isValidUdid.
 */
package app.info;

import util.JsonHelper;

/**
 * 存储和加载 UDID 值。
 */
public class UdidProvider implements KeyValueStore.StoreCallback {

    public final KeyValueStore store;

    public UdidProvider(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public Object load() {
        return store.read("udid");
    }

    @Override
    public Object compute(Object oldValue, Object defValue, KeyValueStore handler) {
        // The new UdidProvider is bound to handler, so resolve reads and writes the store that
        // called compute. A non-string value fails the String cast.
        return handler.resolve((String) oldValue, (String) defValue, new UdidProvider(handler));
    }

    @Override
    public boolean isValid(Object value) {
        return JsonHelper.isValidUdid((String) value);
    }

    @Override
    public boolean isEqual(Object oldValue, Object newValue) {
        return JsonHelper.stringsEqual((String) oldValue, (String) newValue);
    }

    @Override
    public void save(Object newValue) {
        store.write("udid", (String) newValue);
    }
}
