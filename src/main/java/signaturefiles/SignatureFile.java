package signaturefiles;

/**
 * A saved signature image: its file's last change time and path.
 */
public final class SignatureFile {

    public final long lastModified;
    public final String path;

    public SignatureFile(long lastModified, String path) {
        this.lastModified = lastModified;
        this.path = path;
    }
}
