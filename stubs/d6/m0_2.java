package d6;

/** Stand-in for the value class of Crashlytics' report model type i1_2. */
public final class m0_2 extends i1_2 {
}
