/*
 * Gives every RecyclerView cell the same inset on all four sides, so two neighbouring cells end up
 * two insets apart.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.letters.AssetUtils;

/* The same spacing round every cell. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * In pixels, converted once from 4 dp. With a 400 px grid of 4 columns, each cell is 100 - 2 *
     * spacing wide.
     */
    public final int spacing;

    public ItemSpacingDecoration(Context context) {
        this.spacing = AssetUtils.dpToPx(context, 4.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
