package v2;

/** Stand-in for the Firebase transport's (cct) value class of LogRequest. */
public final class LogRequestBuilder extends LogRequest {
}
