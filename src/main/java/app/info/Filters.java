/*
 * Groups the Filter interface, which accepts or rejects an AppContext.
 */
package app.info;

public final class Filters {
    public interface Filter {
        boolean accept(AppContext ctx);
    }
}
