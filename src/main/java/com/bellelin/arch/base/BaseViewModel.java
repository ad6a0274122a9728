package com.bellelin.arch.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.bellelin.arch.http.BaseRequest;

/**
 * Base of every screen's ViewModel; observes the screen's lifecycle. Java, so callers may write
 * both {@code baseRequest} and {@code getBaseRequest()}.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    /**
     * The ViewModel keeps no request object of its own. Each call goes back to BaseRequest's
     * companion.
     */
    public BaseRequest getBaseRequest() {
        return BaseRequest.Companion.getInstance();
    }
}
