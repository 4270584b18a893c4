package app.bookmark;

/** Hands a background task's result to the document tab it was started for. */
public class FragmentHolder {
    public final DocumentFragment fragment;

    public FragmentHolder(DocumentFragment fragment) {
        this.fragment = fragment;
    }
}
