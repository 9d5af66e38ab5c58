// Stand-in for the AndroidX GridLayoutManager: the span count and the span lookup that RecyclerView reads.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    public final int spanCount;
    /**
     * Starts null here; AndroidX starts with a lookup giving every position span 1.
     */
    public SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
