package app.toolbar;

/** The annotation toolbar is to be built again from its toolbar (its buttons were edited). */
public final class ResetEvent {
}
