package com.dradano.allfilesreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": not a test (surefire's default includes skip it), the host that Robolectric plays.
 * It launches the manifest's LAUNCHER activity, lets the splash timer run, prints the view tree of the
 * screen that is then shown and writes target/screenshots/NAME.png; -Dapp.open=WHAT then does what a
 * user would do next (README.md). It supplies no class of the app: each activity is the one the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppTestSupport.grantStorage(); // the user allows storage access when asked
        File storage = android.os.Environment.getExternalStorageDirectory();
        for (String path : System.getProperty("app.files", "").split(",")) {
            if (path.isEmpty()) continue; // -Dapp.files=PATH[,PATH...]: the user's files, put on the storage's root
            File file = new File(path).getAbsoluteFile();
            storage.mkdirs();
            java.nio.file.Files.copy(file.toPath(), new File(storage, file.getName()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("on storage: " + new File(storage, file.getName()));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        show(activity, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity = next(activity);
        settle();
        show(activity, "home");
        int drawerId = activity.getResources().getIdentifier("nvView", "id", activity.getPackageName());
        if (activity.findViewById(drawerId) instanceof com.google.android.material.navigation.NavigationView) {
            Menu drawer = ((com.google.android.material.navigation.NavigationView) activity.findViewById(drawerId)).getMenu();
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("drawer item #" + activity.getResources().getResourceEntryName(drawer.getItem(i).getItemId())
                        + " \"" + drawer.getItem(i).getTitle() + "\"");
            }
        }
        String open = System.getProperty("app.open", "");
        if (open.isEmpty()) return;
        if (open.startsWith("view=")) {
            Uri uri = Uri.fromFile(new File(open.substring(5)).getAbsoluteFile());
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType(uri.getPath()))
                    .setPackage(activity.getPackageName());
            ResolveInfo viewer = activity.getPackageManager().queryIntentActivities(view, 0).get(0);
            activity = start(view.setClassName(viewer.activityInfo.packageName, viewer.activityInfo.name));
        } else if (open.startsWith("nav=")) {
            int id = activity.getResources().getIdentifier(open.substring(4), "id", activity.getPackageName());
            Menu menu = ((com.google.android.material.navigation.NavigationView) activity.findViewById(
                    activity.getResources().getIdentifier("nvView", "id", activity.getPackageName()))).getMenu();
            menu.performIdentifierAction(id, 0);
        } else {
            // tile=ID clicks a view by its id name; row=N (a recent or found file) clicks row N of the list shown
            String[] parts = open.split(",");
            for (String part : parts) {
                String[] kv = part.split("=", 2);
                if (kv[0].equals("tile")) {
                    activity.findViewById(activity.getResources().getIdentifier(kv[1], "id", activity.getPackageName())).performClick();
                } else if (kv[0].equals("row")) {
                    androidx.recyclerview.widget.RecyclerView list = activity.findViewById(
                            activity.getResources().getIdentifier("recycler_view", "id", activity.getPackageName()));
                    View row = list == null || list.getLayoutManager() == null ? null
                            : list.getLayoutManager().findViewByPosition(Integer.parseInt(kv[1]));
                    if (row == null) {
                        System.out.println("the list shown has no row " + kv[1]);
                        return;
                    }
                    View target = row.findViewById(activity.getResources().getIdentifier("view_parent", "id", activity.getPackageName()));
                    (target != null ? target : row).performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                Activity started = next(activity);
                if (started != activity) {
                    activity = started;
                    show(activity, "screen");
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity = next(activity);
        settle();
        activity = next(activity);
        settle();
        show(activity, "opened");
        View viewer = find(activity.getWindow().getDecorView(), "PDFViewCtrl");
        if (viewer != null) {
            System.out.println("viewer: pages " + call(viewer, "getPageCount") + ", current page " + call(viewer, "getCurrentPage"));
            System.out.println("screenshot: " + png(viewer, "viewer").getAbsolutePath());
        }
    }

    /** Lets the app's background loads finish and their results reach the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static String mimeType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".ppt") ? "application/vnd.ms-powerpoint"
                : "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the given one started last, created as the system would, or the given one. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null || started.getComponent() == null ? activity : start(started);
    }

    static void show(Activity activity, String name) throws Exception {
        StringBuilder tree = new StringBuilder("== " + activity.getClass().getName() + "\n");
        dump(activity.getWindow().getDecorView(), "", tree);
        System.out.println(tree);
        System.out.println("screenshot: " + png(activity.getWindow().getDecorView(), name).getAbsolutePath());
    }

    static File png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    static Object call(Object target, String name) throws Exception {
        Method m = target.getClass().getMethod(name);
        return m.invoke(target);
    }

    static View find(View v, String simpleName) {
        if (v.getClass().getSimpleName().equals(simpleName)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
