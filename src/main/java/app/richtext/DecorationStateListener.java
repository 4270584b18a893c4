package app.richtext;

/**
 * Told when a rich-text style is switched on or off in the editor.
 */
public interface DecorationStateListener {
    void onDecorationChanged(RichTextStyle style, boolean enabled);
}
