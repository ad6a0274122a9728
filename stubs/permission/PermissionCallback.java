// Small replacement for the runtime-permission library's callback (the library, also minified as j9.c,
// is not served here).
package permission;

import java.util.List;

public interface PermissionCallback {
    /** The granted permissions; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; never is true when one of them is denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
