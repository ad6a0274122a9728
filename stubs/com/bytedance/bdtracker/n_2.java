// Stand-in for the ByteDance AppLog (bdtracker) internal value supplier, minified as n_2 (the SDK is not
// served by any registry): supplies the JSON object a cache stores.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public interface n_2 {
    JSONObject a();
}
