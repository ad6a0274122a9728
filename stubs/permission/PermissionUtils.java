// Small replacement for the runtime-permission library's helpers (also minified as j9.e_2), on Android's
// runtime-permission API.
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class PermissionUtils {
    /** True when a permission is denied and the system will no longer ask for it. */
    public static boolean shouldOpenSettings(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** The system screen of this app's details, where the user can grant the permissions. */
    public static Intent getSettingsIntent(Activity activity, List<String> permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
    }
}
