package app.callbacks;

import app.bookmark.DialogActionHandler;

/** What an ActionDialog does with its actions: hands them to actionHandler. */
public class DialogCallback {
    public DialogActionHandler actionHandler;
}
