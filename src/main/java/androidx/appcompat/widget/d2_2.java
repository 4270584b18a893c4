package androidx.appcompat.widget;

/**
 * A merged callback interface under its short name; of its methods only Gson's ObjectConstructor
 * (a7.n_2) is called.
 */
public interface d2_2 extends a7.n_2 {
}
