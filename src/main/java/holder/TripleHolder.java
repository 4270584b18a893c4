package holder;

/** Three values handed on together (a background task's link, password and the tab it answers). */
public final class TripleHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
