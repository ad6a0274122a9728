// Stand-in for the socialbase downloader SDK's file provider (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.net.Uri;

public interface UriResolver {
    Uri resolve(String id, String segment);
}
