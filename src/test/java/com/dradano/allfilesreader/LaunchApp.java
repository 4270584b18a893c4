/*
 * Drives the app the way a user would inside Robolectric. launch copies the files given in
 * app.files onto the emulated storage, resolves and starts the launcher activity, and idles past
 * the splash. It follows each started intent through next and start, and prints each screen's view
 * tree with a PNG through show, dump and png. It then applies app.open and each app.then step in
 * turn. step finds views with top and findTargets, builds gestures with touches and event, and
 * calls settle so asynchronous loads can post back. Two static values carry across steps: typed,
 * so a type step must come before enter; and controllers, whose insertion order back relies on.
 */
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
        // With app.files unset, split yields a single empty string, which the next line skips.
        for (String path : System.getProperty("app.files", "").split(",")) {
            if (path.isEmpty()) continue; // -Dapp.files=PATH[,PATH...]: the user's files, put on the storage's root
            File file = new File(path).getAbsoluteFile();
            // REPLACE_EXISTING lets a later path overwrite an earlier one with the same file name,
            // because every copy lands on the storage root under the bare name.
            storage.mkdirs();
            java.nio.file.Files.copy(file.toPath(), new File(storage, file.getName()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("on storage: " + new File(storage, file.getName()));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers MAIN and LAUNCHER inside this package is taken; get(0)
        // throws if there is none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        show(activity, "splash");
        // Four seconds of looper time let the splash timer run out, matching HomeScreenTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity = next(activity);
        settle();
        show(activity, "home");
        // The id is resolved by name at run time because this class does not import the app's R.
        // The instanceof check skips the listing when the view is missing or is of another type.
        int drawerId = activity.getResources().getIdentifier("nvView", "id", activity.getPackageName());
        if (activity.findViewById(drawerId) instanceof com.google.android.material.navigation.NavigationView) {
            Menu drawer = ((com.google.android.material.navigation.NavigationView) activity.findViewById(drawerId)).getMenu();
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("drawer item #" + activity.getResources().getResourceEntryName(drawer.getItem(i).getItemId())
                        + " \"" + drawer.getItem(i).getTitle() + "\"");
            }
        }
        String open = System.getProperty("app.open", "");
        // Without app.open the run ends on the home screen.
        if (open.isEmpty()) return;
        if (open.startsWith("view=")) {
            // substring(5) drops the view= prefix, so view=/tmp/a.pptx yields the path
            // /tmp/a.pptx.
            activity = view(activity, open.substring(5));
        } else if (open.startsWith("nav=")) {
            // The item is named as in nav=nav_files. performIdentifierAction runs the drawer's own
            // selection handling, as a tap on the item would.
            int id = activity.getResources().getIdentifier(open.substring(4), "id", activity.getPackageName());
            Menu menu = ((com.google.android.material.navigation.NavigationView) activity.findViewById(
                    activity.getResources().getIdentifier("nvView", "id", activity.getPackageName()))).getMenu();
            menu.performIdentifierAction(id, 0);
        } else {
            // tile=ID clicks a view by its id name; row=N (a recent or found file) clicks row N of the list shown
            String[] parts = open.split(",");
            // Parts run in order, so tile=ID,row=0 first clicks the tile and then row 0 of the
            // list shown after it.
            for (String part : parts) {
                // The split limit of 2 keeps any further equals signs inside the value.
                String[] kv = part.split("=", 2);
                if (kv[0].equals("tile")) {
                    activity.findViewById(activity.getResources().getIdentifier(kv[1], "id", activity.getPackageName())).performClick();
                } else if (kv[0].equals("row")) {
                    androidx.recyclerview.widget.RecyclerView list = activity.findViewById(
                            activity.getResources().getIdentifier("recycler_view", "id", activity.getPackageName()));
                    // findViewByPosition returns only rows that have been laid out, so a missing
                    // list, a missing layout manager or an off-screen row all give null.
                    View row = list == null || list.getLayoutManager() == null ? null
                            : list.getLayoutManager().findViewByPosition(Integer.parseInt(kv[1]));
                    if (row == null) {
                        System.out.println("the list shown has no row " + kv[1]);
                        return;
                    }
                    // The row's view_parent is clicked when present, because that is the view the
                    // row tests click; otherwise the whole row is clicked.
                    View target = row.findViewById(activity.getResources().getIdentifier("view_parent", "id", activity.getPackageName()));
                    (target != null ? target : row).performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // After each part, a newly started activity becomes current and is shown, so the
                // next part acts on it.
                Activity started = next(activity);
                if (started != activity) {
                    activity = started;
                    show(activity, "screen");
                }
            }
        }
        // Following and settling twice lets a screen that hands on at once, such as the viewing
        // activity passing to the viewer, be followed through both starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity = next(activity);
        settle();
        activity = next(activity);
        settle();
        show(activity, "opened");
        // The viewer is found by simple class name and queried through reflection, so this class
        // needs no compile-time link to its type.
        View viewer = find(activity.getWindow().getDecorView(), "PDFViewCtrl");
        if (viewer != null) {
            System.out.println("viewer: pages " + call(viewer, "getPageCount") + ", current page " + call(viewer, "getCurrentPage"));
            System.out.println("screenshot: " + png(viewer, "viewer").getAbsolutePath());
        }
        // Empty steps are skipped but still use up an index, so a;;b produces screenshots step1
        // and step3.
        String[] steps = System.getProperty("app.then", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (!steps[i].isEmpty()) {
                activity = step(activity, steps[i], "step" + (i + 1));
            }
        }
    }

    /** Another app asks to view the file at path (ACTION_VIEW): the activity that takes it. */
    static Activity view(Activity activity, String path) throws Exception {
        // http and https paths are parsed as they are; anything else becomes the Uri of the
        // absolute file. mimeType works on the Uri's path.
        Uri uri = path.matches("https?:.*") ? Uri.parse(path) : Uri.fromFile(new File(path).getAbsoluteFile());
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType(uri.getPath()))
                .setPackage(activity.getPackageName());
        // setPackage limits resolution to this app's activities, and the first match takes the
        // request.
        ResolveInfo viewer = activity.getPackageManager().queryIntentActivities(view, 0).get(0);
        // start creates the chosen activity, and next follows it if it passed the request on to
        // another screen right away.
        activity = next(start(view.setClassName(viewer.activityInfo.packageName, viewer.activityInfo.name)));
        settle();
        return activity;
    }

    /**
     * -Dapp.then=STEP[;STEP…], what the user does on the screen next: menu=ID (the viewer toolbar's item), click=ID
     * or click=TEXT (a view of the window on top, a dialog's too, by its id name, text, description or class name;
     * click=TEXT@N the N-th such view), type=[ID:]TEXT (the first field on top, or ID) and
     * enter (the keyboard's action key in that field), swipe=left|right and pinch on the
     * page, drag=X1,Y1,X2,Y2 and tap=X,Y (pixels on the page, or in the dialog on top), back (leaves the screen),
     * view=PATH.
     */
    static Activity step(Activity activity, String step, String name) throws Exception {
        String[] kv = step.split("=", 2);
        // A step without an equals sign, such as back or enter, gets an empty argument.
        String arg = kv.length > 1 ? kv[1] : "";
        View top = top(activity);
        View page = find(activity.getWindow().getDecorView(), "PDFViewCtrl");
        // The four floats stay 0 unless the argument starts with a digit. drag=10,20,30,40 fills
        // all four, tap=5,6 fills two and leaves two at 0, and click=Open parses nothing.
        float[] xy = new float[4];
        String[] numbers = arg.split(",");
        for (int i = 0; i < numbers.length && i < 4 && !numbers[0].isEmpty() && Character.isDigit(numbers[0].charAt(0)); i++) {
            xy[i] = Float.parseFloat(numbers[i]);
        }
        System.out.println("> " + step);
        switch (kv[0]) {
            case "menu":
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(id(activity, "viewer_toolbar"))).getMenu()
                        .performIdentifierAction(id(activity, arg), 0);
                break;
            case "click":
                java.util.List<View> matches = new java.util.ArrayList<>();
                // A trailing @N is stripped before matching and picks the Nth match, counted from
                // 1. click=OK@2 takes the second view named OK in tree order; with fewer matches
                // nothing is clicked.
                findTargets(top, arg.replaceAll("@\\d+$", ""), matches);
                int nth = arg.matches(".*@\\d+$") ? Integer.parseInt(arg.replaceAll(".*@", "")) : 1;
                View target = matches.size() < nth ? null : matches.get(nth - 1);
                if (target == null) {
                    System.out.println("nothing on the screen is " + arg);
                    return activity;
                }
                // The climb stops at the direct child of an AdapterView, because list rows are
                // driven through performItemClick rather than performClick.
                while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof android.widget.AdapterView)) {
                    target = (View) target.getParent(); // a touch goes to the clickable view under the finger
                }
                if (target.getParent() instanceof android.widget.AdapterView) { // a row of a list (a popup menu's too)
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    // Passing the row's position and item id runs the list's item listener as a
                    // real tap would, which is how a popup menu's entries respond.
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else {
                    target.performClick();
                }
                break;
            case "type":
                String[] field = arg.split(":", 2);
                // type=search:hello sets the text of the field whose id name is search, and
                // type=hello sets the first visible EditText of the top window. The limit of 2
                // keeps further colons in the text.
                typed = field.length == 2 ? top.findViewById(id(activity, field[0])) : find(top, android.widget.EditText.class);
                typed.setText(field[field.length - 1]);
                break;
            case "enter":
                // The action code comes from the field's imeOptions, masked to the action bits,
                // which is what the keyboard's action key would send.
                typed.onEditorAction(typed.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            case "swipe":
                // A left swipe starts at 90% of the width and ends at width minus that; for a 360
                // px page that is 324 to 36 px. A right swipe runs from 36 to 324.
                float from = arg.equals("left") ? page.getWidth() * 0.9f : page.getWidth() * 0.1f;
                touches(page, new float[][] {{from, page.getHeight() / 2f}, {page.getWidth() - from, page.getHeight() / 2f}});
                break;
            case "pinch":
                float x = page.getWidth() / 2f, y = page.getHeight() / 2f;
                // Two fingers start 100 px apart around the centre and spread to 300 px apart,
                // which is a zoom-in gesture.
                touches(page, new float[][] {{x, y - 50, x, y + 50}, {x, y - 150, x, y + 150}});
                break;
            case "drag":
                // A drag goes to a dialog or popup when one is on top, and otherwise to the
                // viewer's page.
                touches(top != activity.getWindow().getDecorView() ? top : page, new float[][] {{xy[0], xy[1]}, {xy[2], xy[3]}});
                break;
            case "tap":
                // A tap is a stroke whose start and end are the same point.
                touches(top != activity.getWindow().getDecorView() ? top : page, new float[][] {{xy[0], xy[1]}, {xy[0], xy[1]}});
                break;
            case "back":
                activity.onBackPressed();
                // The controller runs the activity through pause, stop and destroy as the system
                // would after back, and it is removed from the map so it is no longer counted as
                // shown.
                controllers.remove(activity).pause().stop().destroy();
                System.out.println("left " + activity.getClass().getName());
                settle();
                Activity below = activity;
                // The map keeps insertion order, so its last remaining key is the activity started
                // most recently that is still alive.
                for (Activity shown : controllers.keySet()) below = shown; // the one started last before it
                return below;
            case "view":
                activity = view(activity, arg);
                break;
            default:
                System.out.println("unknown step " + step);
                return activity;
        }
        // After a step the app settles, any screen it started is followed, and the screen is
        // shown; a dialog or popup on top is printed and captured separately.
        settle();
        activity = next(activity);
        settle();
        show(activity, name);
        if (top(activity) != activity.getWindow().getDecorView()) {
            StringBuilder tree = new StringBuilder("== the window on top\n");
            dump(top(activity), "", tree);
            System.out.println(tree + "screenshot: " + png(top(activity), name + "-top").getAbsolutePath());
        }
        View viewer = find(activity.getWindow().getDecorView(), "PDFViewCtrl");
        if (viewer != null) {
            System.out.println("viewer: pages " + call(viewer, "getPageCount") + ", current page " + call(viewer, "getCurrentPage"));
        }
        return activity;
    }

    /** The field typed in last. */
    static TextView typed;

    /** The first visible view of this type. */
    static <T extends View> T find(View v, Class<T> type) {
        // An invisible view hides its whole subtree; the search is depth first and returns the
        // first match in child order.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static int id(Activity activity, String name) {
        // Returns 0 when the name is not an id of this package.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The window shown on top (a dialog, a popup), or the activity's. */
    static View top(Activity activity) throws Exception {
        // WindowManagerGlobal's mViews holds the root view of every attached window in the order
        // they were added. Walking from the end returns the newest root that is shown, which is a
        // dialog or popup over the activity.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(global);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = (View) roots.get(i);
            if (root.isShown() && root.getContext() != null) {
                return root;
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The visible views with this id name, text, description or class name, in drawing order. */
    static void findTargets(View v, String name, java.util.List<View> matches) {
        // Invisible subtrees are skipped. getResourceEntryName throws for an id without a resource
        // name, which leaves the id as an empty string. Text is compared ignoring case, and a
        // parent is added before its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // id without a name
        }
        if (id.equals(name) || v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(name)
                || name.equals(String.valueOf(v.getContentDescription())) || name.equals(v.getClass().getSimpleName())) {
            matches.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            findTargets(((ViewGroup) v).getChildAt(i), name, matches);
        }
    }

    /** One finger (or two: x, y pairs) moved from the first positions to the second in a quick stroke. */
    static void touches(View view, float[][] ends) {
        // Times are counted from the down event: down at 0 ms, second finger at 10 ms, eight moves
        // from 20 to 90 ms, second finger up at 100 ms and up at 110 ms. Move i lies i/8 of the
        // way from the start to the end, so move 4 is halfway.
        long down = android.os.SystemClock.uptimeMillis();
        int fingers = ends[0].length / 2;
        view.dispatchTouchEvent(event(down, 0, android.view.MotionEvent.ACTION_DOWN, ends[0], 1));
        if (fingers == 2) {
            // Shifting 1 left by 8 puts pointer index 1 into the action's pointer-index bits, so
            // this is the second finger coming down.
            view.dispatchTouchEvent(event(down, 10, android.view.MotionEvent.ACTION_POINTER_DOWN | 1 << 8, ends[0], 2));
        }
        for (int i = 1; i <= 8; i++) {
            float[] at = new float[ends[0].length];
            for (int j = 0; j < at.length; j++) at[j] = ends[0][j] + (ends[1][j] - ends[0][j]) * i / 8f;
            view.dispatchTouchEvent(event(down, 10 + 10 * i, android.view.MotionEvent.ACTION_MOVE, at, fingers));
        }
        if (fingers == 2) {
            view.dispatchTouchEvent(event(down, 100, android.view.MotionEvent.ACTION_POINTER_UP | 1 << 8, ends[1], 2));
        }
        view.dispatchTouchEvent(event(down, 110, android.view.MotionEvent.ACTION_UP, ends[1], 1));
    }

    static android.view.MotionEvent event(long down, long ms, int action, float[] xy, int fingers) {
        // Pointer i gets id i and takes the coordinates at positions 2i and 2i+1 of xy. Pressure
        // and size are 1, and the event time is down plus ms.
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[fingers];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new android.view.MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new android.view.MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = 1;
            at[i].size = 1;
        }
        return android.view.MotionEvent.obtain(down, down + ms, action, fingers, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** Lets the app's background loads finish and their results reach the screen. */
    static void settle() throws InterruptedException {
        // Ten rounds advance 2 s of looper time in total. The 50 ms real sleeps, about 0.5 s in
        // all, give background threads time to post their results back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static String mimeType(String path) {
        // The comparison ignores case. Anything not ending in .pdf or .ppt, including .pptx, gets
        // the presentationml type.
        String p = path.toLowerCase();
        return p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".ppt") ? "application/vnd.ms-powerpoint"
                : "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    }

    /** The activities started, in order, with their controllers (to leave one as the system would). */
    static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.LinkedHashMap<>();

    static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume. The controller is kept so that back can later
        // destroy the activity, and idle runs work posted during startup.
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity the given one started last, created as the system would, or the given one. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent, so a start is followed only once. An implicit
        // intent without a component leaves the current activity in place.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null || started.getComponent() == null ? activity : start(started);
    }

    static void show(Activity activity, String name) throws Exception {
        StringBuilder tree = new StringBuilder("== " + activity.getClass().getName() + "\n");
        // The decor view is dumped, so the tree includes the toolbar and system parts along with
        // the content.
        dump(activity.getWindow().getDecorView(), "", tree);
        System.out.println(tree);
        System.out.println("screenshot: " + png(activity.getWindow().getDecorView(), name).getAbsolutePath());
    }

    static File png(View root, String name) throws Exception {
        // Width and height are at least 1 because createBitmap rejects a zero size, which an
        // unmeasured view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a later screenshot with the same name
        // overwrites the earlier one.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    static Object call(Object target, String name) throws Exception {
        // getMethod finds only public methods, here one that takes no arguments.
        Method m = target.getClass().getMethod(name);
        return m.invoke(target);
    }

    static View find(View v, String simpleName) {
        // Unlike the class-based find, this one matches by simple class name and ignores
        // visibility.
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
        // The root is always printed even when hidden, because its indent is empty; a hidden view
        // below it is dropped together with its subtree.
        if (v.getVisibility() != View.VISIBLE && !indent.isEmpty()) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        // A non-empty text is printed in preference to a content description, so a view shows one
        // or the other but never both.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        } else if (v.getContentDescription() != null) {
            out.append(" (").append(v.getContentDescription()).append(')');
        }
        // The bracket holds left and top relative to the parent, then width x height in pixels.
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
