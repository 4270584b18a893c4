package androidx.lifecycle;

/**
 * Observer under its short name.
 */
public interface f0_2 extends Observer<Object> {
}
