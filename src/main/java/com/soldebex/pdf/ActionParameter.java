package com.soldebex.pdf;

/** An action to run on the view, with the engine handle it runs from. */
public class ActionParameter {
    public final Action action;
    public final long actionHandle;

    public ActionParameter(Action action, long actionHandle) {
        this.action = action;
        this.actionHandle = actionHandle;
    }
}
