package d6;

/** Stand-in for the value class of Crashlytics' report model type x0_2. */
public final class y_2 extends x0_2 {
}
