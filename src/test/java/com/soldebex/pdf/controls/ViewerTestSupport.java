package com.soldebex.pdf.controls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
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

    /** The view laid out at 400 x 600 px and drawn as the window draws it: moved by the view's scroll. */
    public static Bitmap screen(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }
}
