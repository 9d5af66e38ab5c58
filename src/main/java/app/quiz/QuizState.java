/*
 * Holds quiz results in an untyped map.
 */
package app.quiz;

import java.util.HashMap;

public final class QuizState {
    public HashMap results;
}
