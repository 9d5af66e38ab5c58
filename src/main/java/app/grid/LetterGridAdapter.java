/*
 * Feeds a GridView with LetterItem entries. Each time a cell is shown, the letter's bitmap is
 * decoded from the assets.
 */
package app.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.letters.AssetUtils;

import java.util.List;

/* The preview grid: one letter image a cell. */
public final class LetterGridAdapter extends BaseAdapter {
    public Context context;
    public List items;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other or null view is replaced by a new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        LetterItem item = (LetterItem) this.items.get(position);
        // Decoded anew on every call, including when a recycled view comes back for the same item.
        view.setImageBitmap(AssetUtils.loadLetterBitmap(this.context, item.category, item.letter));
        return view;
    }
}
