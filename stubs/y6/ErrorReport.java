// Stand-in for the NPTH crash SDK's error reporter type (obfuscated y6.ErrorReport); no members are called.
package y6;

public interface ErrorReport {
}
