package d6;

/** Stand-in for the value class of Crashlytics' report model type o1_2. */
public final class v extends o1_2 {
}
