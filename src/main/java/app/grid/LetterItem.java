/*
 * Pairs a letter with its category; LocalStore.firstLetters builds these for the preview grid.
 */
package app.grid;

public final class LetterItem {
    public final String letter;
    public final String category;

    public LetterItem(String letter, String category) {
        this.letter = letter;
        this.category = category;
    }
}
