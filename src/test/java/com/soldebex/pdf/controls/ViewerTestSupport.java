package com.soldebex.pdf.controls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import androidx.appcompat.widget.Toolbar;
import app.bookmark.DocumentFragment;
import app.bookmark.MenuEditorFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens a file in the viewer as the app does (DocumentActivity.w) and taps the viewer's menu items. */
public final class ViewerTestSupport {
    private ViewerTestSupport() {
    }

    public static DocumentActivity open(File file) {
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, Uri.fromFile(file), null);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static DocumentFragment tab(DocumentActivity activity) {
        return activity.getViewerFragment().getPdfViewFragment();
    }

    /** Taps the viewer toolbar's menu item as a user would (and lets its store work end); false if the menu has no such item. */
    public static boolean clickMenu(DocumentActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.viewer_toolbar);
        boolean done = toolbar.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        CompletableFuture.runAsync(() -> { }, MenuEditorFragment.STORE).join();
        ShadowLooper.idleMainLooper();
        return done;
    }
}
