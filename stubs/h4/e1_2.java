package h4;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Firebase measurement's flag registry: d0 and h0 are flags, a lists every flag. */
public final class e1_2 {
    public static final Object d0 = new Object();
    public static final Object h0 = new Object();
    public static final List a = Arrays.asList(d0, h0);
}
