// Stand-in for the AppLog SDK's data-provider holder (obfuscated core.Providers).
package core;

public final class Providers {
    public interface InfoProvider {
        Object build();
    }
}
