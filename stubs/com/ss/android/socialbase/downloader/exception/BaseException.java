// Stand-in for the socialbase downloader SDK's BaseException (the SDK is not served by any registry).
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
