// Stand-in for an SDK-internal marker interface (obfuscated strategy.Supplier) with no members.
package strategy;

public interface Supplier {
}
