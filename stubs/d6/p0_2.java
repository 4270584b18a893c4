package d6;

/** Stand-in for the value class of Crashlytics' report model type m1_2. */
public final class p0_2 extends m1_2 {
}
