package menueditor;

/**
 * The event posted on MenuCreatorViewModel.resetEvent when the user asks to reset the menu.
 */
public final class ResetRequest {
}
