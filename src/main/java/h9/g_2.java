package h9;

import java.util.Map;

/** Shows the toolbar's items (d.B, keyed by id) on its view (c.y, an i9.a_2) unless an h9.r_2 hides them. */
public class g_2 {
    public final View c = new View();
    public final Items d = new Items();

    public static final class View {
        public Object y;
    }

    public static final class Items {
        public Map B = new java.util.LinkedHashMap();
    }
}
