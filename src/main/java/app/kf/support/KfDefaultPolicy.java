/*
 * Provides one shared INSTANCE of a Policy implementation that declares no methods.
 */
package app.kf.support;

import policy.Policy;

public final class KfDefaultPolicy implements Policy {

    public static final KfDefaultPolicy INSTANCE = new KfDefaultPolicy();

}
