/*
 * Tells GridLayoutManager how many columns each entry spans by reading the type of the same entry
 * the adapter shows.
 */
package app.lessons;

import androidx.recyclerview.widget.GridLayoutManager;

/* Headers span the whole row; letters and quizzes take one column. */
public final class LessonSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LessonsFragment fragment;
    public final int columns;

    public LessonSpanSizeLookup(LessonsFragment fragment, int columns) {
        this.fragment = fragment;
        this.columns = columns;
    }

    @Override
    public int getSpanSize(int position) {
        int type = ((LessonEntry) this.fragment.adapter.items.get(position)).type;
        // With columns at 4, a header takes all 4 spans and fills its row, while each letter takes
        // 1, so four letters share a row.
        return (type == 4 || type == 2) ? this.columns : 1;
    }
}
