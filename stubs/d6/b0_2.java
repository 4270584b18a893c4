package d6;

/** Stand-in for the value class of Crashlytics' report model type z0_2. */
public final class b0_2 extends z0_2 {
}
