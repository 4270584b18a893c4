/*
 * Holds a single string, fixed at construction and read through a final field.
 */
package app.util3;

public final class NameHolder {
    public final String text;

    public NameHolder(String text) { this.text = text; }
}
