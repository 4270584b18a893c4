/*
 * Calls DocumentActivity.w with a two-page PDF's uri and builds the activity from the next intent
 * Robolectric recorded. It checks that the view mode starts as FIT_PAGE, switches to FIT_WIDTH
 * through the menu and recreates the activity. Afterwards the mode must still be FIT_WIDTH and the
 * TaskViewModel must hand back the same channel. That channel's observers list, read by
 * reflection, must keep the size it had before recreation, so the new viewer must not add a
 * subscription on top of the old one.
 */
package app.savedstate2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PageRefViewMode;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The viewer's settings carry the view mode to the view, and keep it when the screen is made again; the
 * viewer made again takes the old one's place on the activity's task channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewerSettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fitWidthReachesTheViewAndSurvivesRecreation() throws Exception {
        File file = tmp.newFile("two.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(file);
        }
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, Uri.fromFile(file), null);
        // getNextStartedActivity returns the intent Robolectric recorded, and setup drives the
        // activity through create, start and resume.
        ActivityController<DocumentActivity> controller = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(PageRefViewMode.FIT_PAGE, ViewerTestSupport.tab(controller.get()).pdfViewCtrl.getPageViewMode());

        assertTrue(ViewerTestSupport.clickMenu(controller.get(), R.id.viewer_fit_width));
        assertEquals(PageRefViewMode.FIT_WIDTH, ViewerTestSupport.tab(controller.get()).pdfViewCtrl.getPageViewMode());

        // observers is private on EventChannel, so reflection reads it, and the casts below treat
        // it as a List.
        Field observers = events.EventChannel.class.getDeclaredField("observers");
        observers.setAccessible(true);
        events.EventChannel tasks = new androidx.lifecycle.ViewModelProvider(controller.get()).get(viewmodel.TaskViewModel.class).subject;
        // The count is taken before recreation and compared after it.
        int subscribed = ((List<?>) observers.get(tasks)).size();

        // recreate destroys the activity and builds a new one while keeping its ViewModels, which
        // is why the same TaskViewModel channel is expected afterwards.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(PageRefViewMode.FIT_WIDTH, ViewerTestSupport.tab(controller.get()).pdfViewCtrl.getPageViewMode());
        assertEquals(tasks, new androidx.lifecycle.ViewModelProvider(controller.get()).get(viewmodel.TaskViewModel.class).subject);
        assertEquals(subscribed, ((List<?>) observers.get(tasks)).size());
    }
}
