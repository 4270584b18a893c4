package v2;

/** Stand-in for the Firebase transport's (cct) value class of Trace. */
public final class TraceBuilder extends Trace {
}
