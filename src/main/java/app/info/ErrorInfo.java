/*
 * Turns a Throwable into an error payload with category "exception" and type "db_exception". The
 * detail is the throwable's message, or "" when it has none. fill adds the printed stack trace
 * under "stack", and toJson hands the whole object to JsonHelper for serialization.
 */
package app.info;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.JsonHelper;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述数据库异常信息。
 */
public final class ErrorInfo implements ErrorPayload {
    public final Throwable cause;

    public ErrorInfo(@NotNull String namespace, @NotNull Throwable cause) {
        this.cause = cause;
    }

    @NotNull
    @Override
    public JSONObject toJson() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public String getCategory() {
        return "exception";
    }

    @NotNull
    @Override
    public String getType() {
        return "db_exception";
    }

    @NotNull
    @Override
    public Object getDetail() {
        final String message = cause.getMessage();
        return message == null ? "" : message;
    }

    @Override
    public void fill(@NotNull JSONObject payload) throws JSONException {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        // The printed trace includes the throwable's frames plus any "Caused by" and suppressed
        // sections, so the "stack" value can span many lines.
        cause.printStackTrace(pw);
        payload.put("stack", sw.toString());
    }
}
