package app.callback;

/**
 * A fragment handed on where a callback is expected (app.dialogs.ColorModeFragmentRef).
 */
public interface FragmentCallback {
}
