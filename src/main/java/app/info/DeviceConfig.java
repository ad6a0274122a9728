/*
 * Holds what the device-info loaders read: the appId setting, the preferences, and the logger from
 * Logger2.get().
 */
package app.info;

import android.content.SharedPreferences;

import core.Logger2;

/** The settings the device-info loaders read. */
public class DeviceConfig {
    public final Settings settings = new Settings();
    public SharedPreferences sharedPreferences;
    public Logger2 logger = Logger2.get();

    public static class Settings {
        public String appId;
    }
}
