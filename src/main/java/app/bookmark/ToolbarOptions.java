package app.bookmark;

/** How a toolbar view is shown (ToolbarView's options). */
public class ToolbarOptions {
}
