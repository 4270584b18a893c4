package v2;

/** Stand-in for the Firebase transport's (cct) value class of NetworkInfo. */
public final class NetworkInfoBuilder extends NetworkInfo {
}
