/*
 * Static helpers that build strings by plain concatenation; the class can't be instantiated.
 */
package util;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static String concat(String prefix, Object value) {
        // A null value is appended as "null".
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder(value);
    }

    public static StringBuilder newPairBuilder(String prefix, int first, String middle, int second, String suffix) {
        // Appends in argument order, so ("(", 3, ", ", 4, ")") builds "(3, 4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
