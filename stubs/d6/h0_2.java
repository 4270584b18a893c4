package d6;

/** Stand-in for the value class of Crashlytics' report model type b1_2. */
public final class h0_2 extends b1_2 {
}
