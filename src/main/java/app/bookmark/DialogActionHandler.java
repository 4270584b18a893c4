package app.bookmark;

/** An ActionDialog's action handler; kind picks the role (10: the one BackgroundTask kind 2 attaches). */
public final class DialogActionHandler {
    public final Object owner;
    public final int kind;

    public DialogActionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
