package j9;

/**
 * A row of ToolbarEntity: a toolbar's id (its tag) and title.
 */
public final class c_2 {

    public final String a;
    public final String b;

    public c_2(String id, String title) {
        a = id;
        b = title;
    }
}
