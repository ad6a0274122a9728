/*
 * Provides one shared INSTANCE of a Supplier implementation that declares no methods.
 */
package app.kf.support;

import strategy.Supplier;

public final class KfDefaultSupplier implements Supplier {

    public static final KfDefaultSupplier INSTANCE = new KfDefaultSupplier();

}
