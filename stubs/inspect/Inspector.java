// Stand-in for the AppLog SDK's dev-tools inspector (obfuscated inspect.Inspector).
package inspect;

public final class Inspector {
    public interface InfoProvider {
        Object toJson();
    }
}
