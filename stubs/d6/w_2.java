package d6;

/** Stand-in for the value class of Crashlytics' report model type u0_2. */
public final class w_2 extends u0_2 {
}
