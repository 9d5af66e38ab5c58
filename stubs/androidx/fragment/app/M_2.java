// AndroidX fragment stand-in: completion callback.
package androidx.fragment.app;

public interface M_2 {
    void a();
}
