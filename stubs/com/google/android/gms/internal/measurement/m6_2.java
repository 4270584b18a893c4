package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's UTF-8 helper: a_3 is the processor that checks UTF-8. */
public final class m6_2 {
    public static final app.util3.ToolbarManager a_3 = new app.util3.ToolbarManager();
}
