/*
 * A named lesson, holding its LessonItems in file order and the set of letters open without a
 * purchase.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashSet;

public final class Lesson {
    public final String name;
    public final ArrayList items;
    public final HashSet freeLetters;

    public Lesson(String name, ArrayList items, HashSet freeLetters) {
        this.name = name;
        this.items = items;
        this.freeLetters = freeLetters;
    }
}
