package viewer;

/** A reference to the viewer fragment showing the view. */
public interface FragmentRef {
}
