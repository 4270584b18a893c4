package app.bookmark;

/** A bookmark list that shows loadingView while it loads (BookmarkErrorConsumer hides it on a failure). */
public abstract class BookmarkFragment extends androidx.fragment.app.w_2 {
    public android.view.View loadingView;
}
