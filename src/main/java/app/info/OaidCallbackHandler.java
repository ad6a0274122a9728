/*
 * Forwards an asynchronously delivered OAID map to the owner's handler as message 17, but only
 * while the owner's header exists without an "oaid" entry.
 */
package app.info;

import java.util.Map;

public class OaidCallbackHandler implements OaidCallback {
    public DeviceIdCore owner;

    public OaidCallbackHandler(DeviceIdCore owner) {
        this.owner = owner;
    }

    @Override
    public void onOaidResult(Map<String, String> apiMap) {
        if (owner.deviceInfo.getHeader() != null && owner.deviceInfo.getHeader().opt("oaid") == null && apiMap != null) {
            owner.handler.obtainMessage(17, apiMap).sendToTarget();
        }
    }
}
