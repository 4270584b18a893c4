package measurement;

/** Stand-in for Firebase measurement's connection to the install referrer service. */
public class ReferrerConnection {
    public ReferrerClient client;
    public String packageName;
}
