package ba;

/** Stand-in for a Crashlytics internal test: test tells whether an object passes. */
public interface d_2 {
    boolean test(Object obj);
}
