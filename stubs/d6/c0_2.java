package d6;

/** Stand-in for the value class of Crashlytics' report model type y0_2. */
public final class c0_2 {
}
