package app.signature.ui;

/**
 * Whether a network is available, as the network callback last heard; read and written under
 * this class's lock.
 */
public final class ScrollState {
    public static boolean networkAvailable;

    /** Starts the intent's activity (as a new task outside an activity); without one to take it nothing starts. */
    public static void launchIntent(android.content.Context context, android.content.Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            com.soldebex.pdf.utils.f_2.f(e);
        }
    }

    /**
     * What the ads callback SignaturePreviewLoader.c hands on: the context, the string the
     * callback was made with, and the string it receives. No caller shows what is done with them,
     * and no ad loads here to call it, so nothing is done.
     */
    public static void deliverResult(android.content.Context context, String path, String s) {
    }
}
