package f;

/** Stand-in for the Google Mobile Ads callback owner the merged callbacks may be given. */
public final class b_2 {
}
