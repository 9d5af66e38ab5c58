/*
 * One row of the lessons list, fixed once built. Its type picks both the cell kind and the span.
 */
package app.lessons;

import app.model.Lesson;
import app.model.LessonItem;

/* One menu entry. Types: 4 lesson header, 2 group header, 1 letter, 3 quiz. */
public final class LessonEntry {
    public final int type;
    public final LessonItem item;
    public final Lesson lesson;

    /**
     * A quiz entry reuses its group's last item; only letter entries read item.letter.
     */
    public LessonEntry(int type, LessonItem item, Lesson lesson) {
        this.type = type;
        this.item = item;
        this.lesson = lesson;
    }
}
