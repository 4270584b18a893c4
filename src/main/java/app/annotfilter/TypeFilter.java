package app.annotfilter;

/** The annotations of one type (Annot.i()) in the filter: shown while checked. */
public final class TypeFilter {
    public final int type;
    public boolean checked = true;

    public TypeFilter(int type) {
        this.type = type;
    }
}
