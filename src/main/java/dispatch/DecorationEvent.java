package dispatch;

import app.richtext.RichTextStyle;

/**
 * A rich-text style switched on or off.
 */
public final class DecorationEvent {
    public final RichTextStyle style;
    public final boolean enabled;

    public DecorationEvent(RichTextStyle style, boolean enabled) {
        this.style = style;
        this.enabled = enabled;
    }
}
