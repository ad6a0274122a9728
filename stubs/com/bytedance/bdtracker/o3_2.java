// Stand-in for the ByteDance AppLog (bdtracker) internal holder of the network-type enum, minified as o3_2
// (the SDK is not served by any registry); a.UNKNOWN.a is the value of an unknown network type.
package com.bytedance.bdtracker;

public class o3_2 {
    public enum a {
        UNKNOWN(0);

        public final int a;

        a(int value) {
            this.a = value;
        }
    }
}
