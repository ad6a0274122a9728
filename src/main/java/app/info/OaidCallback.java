/*
 * Receives the result of an OAID lookup as a map of strings.
 */
package app.info;

import java.util.Map;

public interface OaidCallback {
    void onOaidResult(Map<String, String> apiMap);
}
