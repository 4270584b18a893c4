package app.crashlytics;

/** What AppContextHelper offers over the app's context (its files, package and caller checks). */
public interface ContextService {
}
