package app.bookmark;

import android.view.View;

/** Opens owner's ActionDialog from anchorView (BackgroundTask kind 2). */
public class DialogTrigger {
    public final DialogHost owner;
    public final View anchorView;

    public DialogTrigger(DialogHost owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }
}
