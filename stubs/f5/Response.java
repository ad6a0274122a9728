// Stand-in for the Pangle net stack's shaded okhttp3.Response (obfuscated f5.Response).
package f5;

import java.util.Collections;
import java.util.Map;

public final class Response {
    public final Request request;
    public final int code;
    public final Map<String, String> headers;

    public Response(Request request, int code, Map<String, String> headers) {
        this.request = request;
        this.code = code;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    /**
     * This is an exact-key lookup, while okhttp matches header names ignoring case.
     */
    public String header(String name) {
        return headers.get(name);
    }
}
