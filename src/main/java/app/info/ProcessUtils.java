package app.info;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {
    /** The main process carries the package's own name. */
    public static boolean isMainProcess(Context context) {
        // Application.getProcessName needs API 28. A null context gives false.
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
