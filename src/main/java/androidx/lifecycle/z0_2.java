package androidx.lifecycle;

/** ViewModel under its short name. */
public abstract class z0_2 extends ViewModel {
}
