/*
 * Pairs a blockedClass with the blockWithInfo flag; both are plain public fields.
 */
package app.info;

public class FilterConfig {
    public Class blockedClass;
    public boolean blockWithInfo;
}
