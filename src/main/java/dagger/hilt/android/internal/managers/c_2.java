package dagger.hilt.android.internal.managers;

/** The entry point Hilt's singleton component implements, under its short name. */
public interface c_2 {
}
