// Stand-in for the socialbase downloader SDK's listener-type enum (minified in the first commit as g_2;
// the SDK is not served by any registry). The order is the index the AIDL getters take.
package com.ss.android.socialbase.downloader.constants;

public enum ListenerType {
    MAIN, SUB, NOTIFICATION
}
