package app.bookmark;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage access for opening files: all-files access on API 30 and up (request 2296), else the
 * read and write permissions (request 111). The results reach the activity's result callbacks.
 */
public final class AnalyticsLogger {
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 2296);
            } catch (Exception e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 2296);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
    }

    public static void onPermissionDenied(Context context) {
        Toast.makeText(context, "Storage permission is needed to open files", Toast.LENGTH_SHORT).show();
    }

    /** An analytics event of the kind (2: a crop) to fill with its details; events are not sent. */
    public static java.util.HashMap<String, String> createEvent(int kind) {
        return new java.util.HashMap<>();
    }
    /** The analytics parameters of a colour mode action (4 reset, 6 reset cancelled). */
    public static java.util.HashMap<String, String> colorModeActionParams(int action) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("action", String.valueOf(action));
        return params;
    }

    /** The analytics parameters of a colour mode chosen: its default preset (-1 own colours), origin and colours. */
    public static java.util.HashMap<String, String> colorModeSelectionParams(int preset, int mode, int from, int bg, int fg) {
        java.util.HashMap<String, String> params = colorModeActionParams(mode);
        params.put("preset", String.valueOf(preset));
        params.put("from", String.valueOf(from));
        params.put("colors", Integer.toHexString(bg) + "/" + Integer.toHexString(fg));
        return params;
    }

    /** Writes an analytics event (its kind and parameters) to the log; nothing is uploaded. */
    public static void logEvent(int event) {
        logEvent(event, new java.util.HashMap<>(), null);
    }

    public static void logEvent(int event, java.util.Map<String, String> params, String tag) {
        android.util.Log.d("Analytics", event + " " + params + (tag == null ? "" : " " + tag));
    }
}
