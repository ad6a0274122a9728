// Stand-in for the socialbase downloader SDK's range provider (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package provider;

public interface RangeProvider {
    long getRange(int type, int at);
}
