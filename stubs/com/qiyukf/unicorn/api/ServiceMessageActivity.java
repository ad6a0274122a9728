// Stand-in for NetEase Qiyu's customer-service chat screen (the SDK is not served by any registry):
// there is no agent to talk to, so it shows the title it was opened with and the bound user.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView text = new TextView(this);
        text.setText("userId: " + getIntent().getStringExtra("userId"));
        setContentView(text);
    }
}
