// Stand-in for the Douyin open SDK's web authorization page (the SDK is not served by any registry). The page
// needs Douyin's web service, which this build does not reach, so it closes at once as cancelled.
package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;
import android.os.Bundle;

public class DouYinWebAuthorizeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
