package d6;

/** Stand-in for the value class of Crashlytics' report model type g1_2. */
public final class g0_2 extends g1_2 {
}
