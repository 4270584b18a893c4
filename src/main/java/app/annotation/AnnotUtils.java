package app.annotation;

/** What CachedSettingsLoader's state-4 role is made with; no caller reads anything of it. */
public final class AnnotUtils {
}
