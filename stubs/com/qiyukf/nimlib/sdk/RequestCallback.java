// Stand-in for NetEase Qiyu's RequestCallback (com.qiyukf.unicorn:unicorn is not served by any registry).
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
