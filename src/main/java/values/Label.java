/*
 * Option whose only own data is a text string; it does not set enabled, so enabled keeps Java's
 * default of false.
 */
package values;

public final class Label extends Option {
    public final String text;

    public Label(String text) {
        this.text = text;
    }
}
