package v2;

/** Stand-in for the Firebase transport's (cct) value class of ClientInfo. */
public final class ClientInfoBuilder extends ClientInfo {
}
