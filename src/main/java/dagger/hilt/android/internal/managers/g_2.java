package dagger.hilt.android.internal.managers;

/** Hilt's ApplicationComponentManager under its short name: a is generatedComponent. */
public final class g_2 {
    public final ApplicationComponentManager manager;

    public g_2(ComponentSupplier supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    public Object a() {
        return manager.generatedComponent();
    }
}
