/*
 * Provides one shared INSTANCE of a Factory implementation that declares no methods.
 */
package app.kf.support;

import strategy.Factory;

public final class KfDefaultFactory implements Factory {

    public static final KfDefaultFactory INSTANCE = new KfDefaultFactory();

}
