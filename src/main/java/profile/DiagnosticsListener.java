package profile;

/** ProfileInstaller's diagnostics callback: a profile was compressed; a result code arrived. */
public interface DiagnosticsListener {
    void onProfileCompressed();

    void onResult(int code, Object data);
}
