// Stand-in for the Pangle ads SDK's TTAdManager (not served by any registry); no member of it is called.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
