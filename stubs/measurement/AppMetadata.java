package measurement;

/** Stand-in for Firebase measurement's app metadata: the app id and package an event belongs to. */
public class AppMetadata {
    public String appId;
    public String packageName;
}
