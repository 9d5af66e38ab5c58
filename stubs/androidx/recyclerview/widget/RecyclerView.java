// Stand-in for the AndroidX RecyclerView: binds every item of its adapter and lays them out in rows of the grid's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public GridLayoutManager layoutManager;
    public Adapter adapter;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    public final ArrayList<Rect> offsets = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, while AndroidX accepts null to clear the list.
        adapter.mObservable.view = this;
        rebind();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /**
     * Creates and binds a holder for every item at once and keeps none for reuse. AndroidX binds
     * only the items in view and recycles their holders.
     */
    public void rebind() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public int spanOf(int position) {
        return layoutManager.mSpanSizeLookup == null ? 1 : layoutManager.mSpanSizeLookup.getSpanSize(position);
    }

    /* Children are measured and placed row by row; a child that does not fit starts a new row. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = layoutManager == null ? 1 : layoutManager.spanCount;
        int cell = width / spans;
        int column = 0, top = 0, rowHeight = 0;
        offsets.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = Math.min(spanOf(i), spans);
            if (column + span > spans) {
                column = 0;
                top += rowHeight;
                rowHeight = 0;
            }
            Rect offset = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offset, child, this);
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, span * cell - offset.left - offset.right), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            offsets.add(new Rect(column * cell + offset.left, top + offset.top, 0, 0));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offset.top + offset.bottom);
            column += span;
        }
        setMeasuredDimension(width, resolveSize(top + rowHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < offsets.size(); i++) {
            View child = getChildAt(i);
            Rect at = offsets.get(i);
            child.layout(at.left, at.top, at.left + child.getMeasuredWidth(), at.top + child.getMeasuredHeight());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /* Tells the attached view that the data changed: notifyChanged() rebinds every item. */
    public static class AdapterDataObservable {
        public RecyclerView view;

        public void notifyChanged() {
            if (view != null) {
                view.rebind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
