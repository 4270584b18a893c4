package com.soldebex.pdf;

/** Whether a page turn by sliding has begun or ended. */
public enum PageTurnState {
    BEGIN, END
}
