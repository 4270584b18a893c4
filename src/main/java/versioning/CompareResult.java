package versioning;

/**
 * The outcome of comparing a module's local and remote versions: comparison is 0 when neither is
 * there, -1 to use the local one, 1 to use the remote one.
 */
public final class CompareResult {

    public int localVersion;
    public int remoteVersion;
    public int comparison;
}
