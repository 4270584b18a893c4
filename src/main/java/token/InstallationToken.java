package token;

/** An installation's auth token, when it expires, and how its request ended. */
public final class InstallationToken {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenStatus status;

    public InstallationToken(String token, Long tokenExpirationTimestamp, TokenStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
