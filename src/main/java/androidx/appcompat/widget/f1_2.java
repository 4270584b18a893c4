package androidx.appcompat.widget;

/**
 * A merged callback interface under its short name, told of two int values.
 */
public interface f1_2 {
    void a(int value);

    void e(int value);
}
