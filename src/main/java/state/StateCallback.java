package state;

/** Told of a new mode and whether the view must change for it. */
public interface StateCallback {
    void onStateChanged(int mode, boolean needsChange);
}
