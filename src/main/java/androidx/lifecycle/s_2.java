package androidx.lifecycle;

/** LifecycleObserver under its short name. */
public interface s_2 extends LifecycleObserver {
}
