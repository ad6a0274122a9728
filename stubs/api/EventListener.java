// Stand-in for the AppLog SDK's event listener (obfuscated api.EventListener).
package api;

public interface EventListener {
    void onEvent(long ts, String message);
}
