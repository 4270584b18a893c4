package token;

/** How an installation token request ended. */
public enum TokenStatus {
    OK, BAD_CONFIG, AUTH_ERROR
}
