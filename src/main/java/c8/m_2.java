package c8;

/** The signature list's constants. */
public final class m_2 {
    public static int g1;
}
