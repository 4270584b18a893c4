package h9;

import java.util.Collection;

/** Which toolbar items are hidden now: the keys in b. */
public class r_2 {
    public final Collection b;

    public r_2(Collection b) {
        this.b = b;
    }
}
