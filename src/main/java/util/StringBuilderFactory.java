package util;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
