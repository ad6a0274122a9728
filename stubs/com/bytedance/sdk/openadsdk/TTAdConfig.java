// Stand-in for the Pangle ads SDK's TTAdConfig (com.pangle.cn:ads-sdk-pro is not served by any registry):
// the builder settings TTAdManagerHolder gives, kept as given.
package com.bytedance.sdk.openadsdk;

/**
 * Holds each builder setting as given, with no checks; build returns the builder's single
 * instance, so setter calls after build still change that config.
 */
public class TTAdConfig {
    public String appId, appName;
    public boolean useTextureView, allowShowNotify, debug, supportMultiProcess;
    public int titleBarTheme;
    public int[] directDownloadNetworkType;
    public String[] needClearTaskReset;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String v) { config.appId = v; return this; }
        public Builder appName(String v) { config.appName = v; return this; }
        public Builder useTextureView(boolean v) { config.useTextureView = v; return this; }
        public Builder titleBarTheme(int v) { config.titleBarTheme = v; return this; }
        public Builder allowShowNotify(boolean v) { config.allowShowNotify = v; return this; }
        public Builder debug(boolean v) { config.debug = v; return this; }
        public Builder directDownloadNetworkType(int... v) { config.directDownloadNetworkType = v; return this; }
        public Builder supportMultiProcess(boolean v) { config.supportMultiProcess = v; return this; }
        public Builder needClearTaskReset(String... v) { config.needClearTaskReset = v; return this; }
        public TTAdConfig build() { return config; }
    }
}
