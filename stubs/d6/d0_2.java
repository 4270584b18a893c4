package d6;

/** Stand-in for the value class of Crashlytics' report model type a1_2. */
public final class d0_2 extends a1_2 {
}
