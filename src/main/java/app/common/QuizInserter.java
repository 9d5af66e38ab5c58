/*
 * Appends a type 3 quiz entry after a group's last letter, but only while quizEnabled is set;
 * otherwise the list is left unchanged.
 */
package app.common;

import app.lessons.LessonEntry;
import app.model.Lesson;
import app.model.LessonItem;
import app.quiz.QuizState;

import java.util.List;

public final class QuizInserter {
    public QuizState quizState;
    public boolean quizEnabled;

    /* Adds a quiz entry for the last item of a group, only while quizzes are enabled. */
    public final void addQuizItem(List list, Lesson lesson, LessonItem lastItem) {
        if (this.quizEnabled) {
            // The entry carries the last item and its lesson; the adapter labels it "Quiz" from
            // the type alone.
            list.add(new LessonEntry(3, lastItem, lesson));
        }
    }
}
