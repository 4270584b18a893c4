package dagger.hilt.android.internal.managers;

/** Hilt's ActivityRetainedComponentBuilderEntryPoint under its short name. */
public interface c_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
