// Stand-in for the NPTH crash SDK's global config (obfuscated r6.LogConfig).
package r6;

import android.content.Context;

import y6.ErrorReport;

public final class LogConfig {
    public static Context context;
    public static ErrorReport errorReport;
}
