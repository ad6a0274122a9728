/*
 * Robolectric tests of the device information helpers. They cover id providers that keep a first
 * value in shared preferences, loaders that copy manifest meta-data and the SIM country into a
 * JSON object, and the hooks through which event saving and an oaid result reach DeviceIdCore.
 */
package app.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = ctx.getSharedPreferences("ids", 0);

    @Test
    public void idProvidersKeepTheirValueAcrossLoads() {
        // Two loads from the same preferences give the same non-empty id, so the first value is
        // stored and reused.
        String cdid = CdidProvider.cdidLoader.load(new Object[]{prefs});
        assertFalse(cdid.isEmpty());
        assertEquals(cdid, CdidProvider.cdidLoader.load(new Object[]{prefs}));

        KeyValueStore store = new KeyValueStore(prefs);
        UdidProvider udid = new UdidProvider(store);
        // After the first call returns the given id, a later call with a different id still yields
        // the first one, so the value held in the store wins.
        assertEquals("a1b2c3d4", udid.compute(null, "a1b2c3d4", store));
        assertEquals("a1b2c3d4", udid.compute(null, "ffee0011", store));
        // a list whose entry is an all-zero id is not valid, so the given valid list is kept
        UdidListProvider list = new UdidListProvider(store);
        // Nothing is stored for the list before compute runs; afterwards the kept list is written
        // under that key.
        assertNull(store.read("udid_list"));
        assertEquals("[{\"id\":\"a1\"}]", list.compute("[{\"id\":\"a1\"}]", "[{\"id\":\"000\"}]", store));
        assertEquals("[{\"id\":\"a1\"}]", store.read("udid_list"));
    }

    @Test
    public void loadersFillTheirKeys() throws Exception {
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "key-1");
        // Shadows put an app key into the package's application meta-data and a SIM country into
        // the telephony service. The two fill calls read these into the JSON under appkey and
        // sim_region.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
        shadowOf((TelephonyManager) ctx.getSystemService("phone")).setSimCountryIso("cn");
        JSONObject json = new JSONObject();
        assertTrue(new AppKeyInfo(ctx).fill(json));
        assertTrue(new SimCountryItem(ctx).fill(json));
        assertEquals("key-1", json.getString("appkey"));
        assertEquals("cn", json.getString("sim_region"));
    }

    @Test
    public void lifeHookAndOaidCallbackReachTheirOwner() throws Exception {
        DeviceIdCore core = new DeviceIdCore();
        // The hook adds a marker property, which beforeEventSave has to run against the event's
        // own properties.
        core.options.eventHook = props -> {
            try {
                props.put("from_hook", 1);
            } catch (Exception ignored) {
            }
        };
        BaseEvent event = new BaseEvent() {
            public String getEventType() { return "t"; }
            public JSONObject toJson() { return null; }
        };
        new LifeHook(core).beforeEventSave(event);
        assertEquals(1, event.properties.getInt("from_hook"));

        // A header and a main-looper handler are set so onOaidResult has a place to post. The test
        // only checks that a message with that code is waiting.
        core.deviceInfo.header = new JSONObject();
        core.handler = new Handler(Looper.getMainLooper());
        new OaidCallbackHandler(core).onOaidResult(Collections.singletonMap("id", "x"));
        assertTrue(core.handler.hasMessages(17));
    }
}
