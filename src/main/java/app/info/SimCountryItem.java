/*
 * Adds the SIM provider's ISO country code to a JSON object under "sim_region", taken from the
 * TelephonyManager system service.
 */
package app.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;
import util.JsonHelper;

public class SimCountryItem extends JsonInfo {
    public final Context context;

    public SimCountryItem(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public String getKey() {
        return "SimCountry";
    }

    @Override
    public boolean fill(JSONObject object) throws JSONException {
        JsonHelper.put(object, "sim_region", ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso());
        // Success is reported unconditionally, so an empty country code still counts as filled.
        return true;
    }
}
