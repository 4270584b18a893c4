package d6;

/** Stand-in for the value class of Crashlytics' report model type h1_2. */
public final class f0_2 extends h1_2 {
}
