package dagger.hilt.android.internal.managers;

/** Hilt's ActivityComponentBuilderEntryPoint under its short name. */
public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
