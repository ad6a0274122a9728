// Stand-in for the socialbase downloader SDK's forbidden callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import java.util.List;

public interface StringListCallback {
    void onStrings(List<String> strings);
    boolean isReady();
}
