/*
 * append(3, "a") gives "a3": the value goes after the prefix.
 */
package app.runtime;

public final class TextUtil {
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
