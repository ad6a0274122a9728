/*
 * Loads one value of type T from an array of arguments.
 */
package app.info;

public interface ValueLoader<T> {
    T load(Object[] args);
}
