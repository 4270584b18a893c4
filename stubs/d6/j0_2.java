package d6;

/** Stand-in for the value class of Crashlytics' report model type d1_2. */
public final class j0_2 extends d1_2 {
}
