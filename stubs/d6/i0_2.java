package d6;

/** Stand-in for the value class of Crashlytics' report model type c1_2. */
public final class i0_2 extends c1_2 {
}
