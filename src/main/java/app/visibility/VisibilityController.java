package app.visibility;

/** A view's visibility state (0 when hidden). */
public final class VisibilityController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
