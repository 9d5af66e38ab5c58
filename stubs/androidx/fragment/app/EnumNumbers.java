// AndroidX fragment stand-in: enum-number helper.
package androidx.fragment.app;

public final class EnumNumbers {
    // 1-based enum number -> 0-based ordinal; 0 stands for null
    public static int ordinal(int number) {
        if (number == 0) {
            throw new NullPointerException();
        }
        return number - 1;
    }
}
