package app.info;

import android.os.Handler;

import org.json.JSONObject;

import api.EventHook;
import core.Logger2;

/** The device-id core the hooks and OAID callback work on: options, logger, header and handler. */
public class DeviceIdCore {
    public final Options options = new Options();
    public final AppLog appLog = new AppLog();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Null until assigned.
     */
    public Handler handler;

    public static class Options {
        public EventHook eventHook;
    }

    public static class AppLog {
        public Logger2 logger = Logger2.get();
    }

    public static class DeviceInfo {
        public JSONObject header;

        /**
         * Returns the stored object itself, null until header is set.
         */
        public JSONObject getHeader() {
            return header;
        }
    }
}
