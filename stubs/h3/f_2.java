package h3;

/** Stand-in for Google Mobile Ads' AdRequest, built from its builder. */
public final class f_2 {
    public final Object builder;

    public f_2(Object builder) {
        this.builder = builder;
    }
}
