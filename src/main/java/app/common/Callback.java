package app.common;

/** A callback WebCompat is handed as; no caller calls anything on it. */
public interface Callback {
}
