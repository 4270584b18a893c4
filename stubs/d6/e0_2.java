package d6;

/** Stand-in for the value class of Crashlytics' report model type k1_2. */
public final class e0_2 extends k1_2 {
}
