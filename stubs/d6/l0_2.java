package d6;

/** Stand-in for the value class of Crashlytics' report model type e1_2. */
public final class l0_2 extends e1_2 {
}
