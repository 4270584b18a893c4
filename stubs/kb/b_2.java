package kb;

/** Stand-in for a Google Mobile Ads internal interface (the app uses none of its members). */
public interface b_2 {
}
