package app.bookmark;

import app.dialogs.ActionDialog;

/** Holds the ActionDialog it shows now (null when none). */
public class DialogHost {
    public ActionDialog dialog;
}
