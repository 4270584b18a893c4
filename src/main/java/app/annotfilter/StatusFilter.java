package app.annotfilter;

/** The annotations of one review status (their /State) in the filter: shown while checked. */
public final class StatusFilter {
    public final String label;
    public boolean checked = true;

    public StatusFilter(String label) {
        this.label = label;
    }
}
