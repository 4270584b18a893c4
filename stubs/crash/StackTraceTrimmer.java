// Stand-in for Crashlytics' stack trace trimming (crash reporting): a way to shorten a trace.
package crash;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
