package v2;

/**
 * Stand-in for the Firebase transport's (cct) NetworkInfo of its v2 log-request model; it holds none of
 * the model's fields (nothing here makes a log request), so NetworkInfoEncoder writes it as an empty object.
 */
public abstract class NetworkInfo {
}
