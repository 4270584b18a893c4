package schema;

/** Stand-in for Crashlytics' settings provider handed to the crash handler; the stand-in has no settings. */
public class CrashContext {
}
