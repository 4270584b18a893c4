package d6;

/** Stand-in for the value class of Crashlytics' report model type l1_2. */
public final class o0_2 extends l1_2 {
}
