// AndroidX fragment stand-in: enum-number helper.
package androidx.fragment.app;

public final class N_2 {
    // 1-based enum number -> 0-based ordinal; 0 stands for null
    public static int e(int number) {
        if (number == 0) {
            throw new NullPointerException();
        }
        return number - 1;
    }
}
