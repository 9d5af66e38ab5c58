/*
 * One letter of a lesson. startsGroup and skipsQuiz come from lessons.json and read false when
 * absent.
 */
package app.model;

public final class LessonItem {
    public final String letter;
    public final boolean startsGroup;
    public final boolean skipsQuiz;

    public LessonItem(String letter, boolean startsGroup, boolean skipsQuiz) {
        this.letter = letter;
        this.startsGroup = startsGroup;
        this.skipsQuiz = skipsQuiz;
    }
}
