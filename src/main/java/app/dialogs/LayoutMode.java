package app.dialogs;

/**
 * A fragment that handles the back key itself (DialogKeyListener hands it the key's release): y0 is
 * the view it shows, c0 whether it is showing now.
 */
public abstract class LayoutMode extends androidx.fragment.app.w_2 {
    public android.view.View y0;

    public abstract boolean c0();

    /** True when the fragment consumed the back key. */
    public abstract boolean handleBackPress();
}
