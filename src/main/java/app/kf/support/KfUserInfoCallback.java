/*
 * Callback for the customer-service user-info binding request. On success it opens the SDK's
 * service activity with a fixed consult source and title on the stored activity. Failures and
 * exceptions are only logged under the KFUtils tag.
 */
package app.kf.support;

import android.app.Activity;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 说明: 七鱼绑定回调
 */
public class KfUserInfoCallback implements RequestCallback {

    public final Activity activity;

    public KfUserInfoCallback(Activity activity) {

        this.activity = activity;

    }

    @Override
    public void onSuccess(Object param) {

        // Any exception while opening the service screen is printed and swallowed, so it never
        // reaches the SDK's caller.
        try {

            Log.i("KFUtils", "setUserInfo success");

            ConsultSource source = new ConsultSource("/home/profile/kf", "专属人工客服", "");

            Unicorn.openServiceActivity(activity,
                    "专属人工客服",
                    source);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailed(int code) {

        Log.i("KFUtils", "setUserInfo onFailed " + code);
    }

    @Override
    public void onException(Throwable exception) {

        Log.i("KFUtils", "setUserInfo onException");
    }

}
