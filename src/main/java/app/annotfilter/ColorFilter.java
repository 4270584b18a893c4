package app.annotfilter;

/** The annotations of one colour ("#RRGGBB", from their /C) in the filter: shown while checked. */
public final class ColorFilter {
    public final String color;
    public boolean checked = true;

    public ColorFilter(String color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilter && ((ColorFilter) o).color.equals(color);
    }

    @Override
    public int hashCode() {
        return color.hashCode();
    }
}
