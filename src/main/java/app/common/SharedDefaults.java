package app.common;

/**
 * The process-wide defaults object held by Defaults.defaults.
 */
public final class SharedDefaults {
}
