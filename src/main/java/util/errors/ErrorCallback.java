/*
 * Interface for reporting a Throwable together with a message.
 */
package util.errors;

/**
 * 说明:  错误回调
 */
public interface ErrorCallback {

    void onError(Throwable throwable, String message);
}
