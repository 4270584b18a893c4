package installations;

/** Gives the app installation's id (sent in the crash-reporting settings request). */
public interface InstallIdProvider {
    String getInstallId();
}
