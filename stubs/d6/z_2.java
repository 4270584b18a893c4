package d6;

/** Stand-in for the value class of Crashlytics' report model type w0_2. */
public final class z_2 extends w0_2 {
}
