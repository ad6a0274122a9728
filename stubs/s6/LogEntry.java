// Stand-in for the NPTH crash SDK's duplicate-log row (obfuscated s6.LogEntry).
package s6;

public final class LogEntry {
    public final String path;
    public final long insertTime;
    public final String ext1;
    public final String ext2;

    public LogEntry(String path, long insertTime, String ext1, String ext2) {
        this.path = path;
        this.insertTime = insertTime;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }
}
