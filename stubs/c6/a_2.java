package c6;

/**
 * Stand-in for Crashlytics' log store (a file of log lines kept with a session): d writes a line at
 * its timestamp, c reads the log back as text, a closes it.
 */
public interface a_2 {
    void a();

    String c();

    void d(long timestamp, String message);
}
