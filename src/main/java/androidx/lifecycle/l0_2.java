package androidx.lifecycle;

/**
 * The process's lifecycle as the report fragment drives it: w counts started activities, v resumed
 * ones, z tells that ON_STOP was sent, B is the registry the events go to; a() is an activity resumed.
 */
public final class l0_2 implements LifecycleOwner {
    public int w;
    public int v;
    public boolean z = true;
    public final Registry B = new Registry(this);

    /** LifecycleRegistry under its short name: g is handleLifecycleEvent. */
    public static final class Registry extends LifecycleRegistry {
        public Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void g(Lifecycle.Event event) {
            handleLifecycleEvent(event);
        }
    }

    /** The first resumed activity resumes the process. */
    public void a() {
        if (++v == 1) {
            B.g(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return B;
    }
}
