/*
 * Opens the application's SharedPreferences file with the given name and Context mode.
 */
package app.info;

import android.app.Application;
import android.content.SharedPreferences;

public final class PrefUtil {
    public static SharedPreferences openPrefs(Application application, String name, int mode) {
        return application.getSharedPreferences(name, mode);
    }
}
