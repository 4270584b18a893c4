package d6;

/** Stand-in for the value class of Crashlytics' report model type v0_2. */
public final class x_2 extends v0_2 {
}
