// Stand-in for the socialbase downloader SDK's task snapshot (no member is called) (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package provider;

public interface TaskSnapshot {
}
