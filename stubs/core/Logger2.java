// Stand-in for the AppLog SDK's global logger (obfuscated core.Logger2); writes to android.util.Log.
package core;

import android.util.Log;

import java.util.List;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 get() {
        return INSTANCE;
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void error(String msg, Throwable t) {
        Log.e("AppLog", msg, t);
    }

    public void errorWithTags(List<String> tags, String msg, Throwable t) {
        Log.e("AppLog", tags + " " + msg, t);
    }

    public void log(int level, List<String> tags, String msg, Throwable t) {
        Log.println(level, "AppLog", tags + " " + msg + (t == null ? "" : "\n" + Log.getStackTraceString(t)));
    }

    public void log(int level, String msg, Object... args) {
        for (Object arg : args) {
            msg = msg.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
        }
        Log.println(level, "AppLog", msg);
    }

    public void logError(int level, String msg, Throwable t) {
        log(level, null, msg, t);
    }
}
