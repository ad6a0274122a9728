// Stand-in for an SDK-internal marker interface (obfuscated policy.Policy) with no members.
package policy;

public interface Policy {
}
