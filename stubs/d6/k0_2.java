package d6;

/** Stand-in for the value class of Crashlytics' report model type f1_2. */
public final class k0_2 extends f1_2 {
}
