package settings;

/** What a crash-reporting settings request sends: the app's versions, device and ids. */
public final class SettingsRequest {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    /** An installations.InstallIdProvider. */
    public Object installIdProvider;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
