package d6;

/** Stand-in for the value class of Crashlytics' report model type n1_2. */
public final class a0_2 extends n1_2 {
}
