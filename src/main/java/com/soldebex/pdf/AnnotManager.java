package com.soldebex.pdf;

/** Who may edit the annotations an external annotation manager keeps. */
public enum AnnotManager {
    ADMIN_UNDO_OTHERS(0), ADMIN_UNDO_OWN(1), NORMAL(2);

    public final int value;

    AnnotManager(int value) {
        this.value = value;
    }
}
