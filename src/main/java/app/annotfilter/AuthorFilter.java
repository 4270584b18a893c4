package app.annotfilter;

/** The annotations of one author (their /T; empty: a guest) in the filter: shown while checked. */
public final class AuthorFilter {
    public final String name;
    public boolean checked = true;

    public AuthorFilter(String name) {
        this.name = name;
    }
}
