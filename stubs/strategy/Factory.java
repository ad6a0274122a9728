// Stand-in for an SDK-internal marker interface (obfuscated strategy.Factory) with no members.
package strategy;

public interface Factory {
}
