package dagger.hilt.android.internal.managers;

/** Hilt's ActivityRetainedLifecycleEntryPoint under its short name. */
public interface e_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
