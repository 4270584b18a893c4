package v2;

/** Stand-in for the Firebase transport's (cct) value class of BatchLog. */
public final class BatchLogBuilder extends BatchLog {
}
