/*
 * make("ab", "cd") gives "abcd"; a null part becomes "null".
 */
package keys;

public final class KeyMaker {
    /* The key text: the two parts joined. */
    public static String make(String first, String second) {
        return first + second;
    }
}
