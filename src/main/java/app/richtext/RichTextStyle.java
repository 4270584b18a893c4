/*
 * Enumerates rich-text formatting options: character styles, lists, paragraph justification and
 * quote blocks.
 */
package app.richtext;

public enum RichTextStyle {
    BOLD,
    ITALIC,

    SUBSCRIPT,
    SUPERSCRIPT,

    STRIKETHROUGH,
    UNDERLINE,

    NUMBERED_LIST,
    BULLET_LIST,

    JUSTIFY_CENTER,
    JUSTIFY_FULL,
    JUSTIFY_LEFT,
    JUSTIFY_RIGHT,

    QUOTE,
}
