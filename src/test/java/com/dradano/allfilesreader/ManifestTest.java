/*
 * Checks, through Robolectric's package manager, which of the app's activities its manifest
 * resolves for a launcher intent and for view intents of three document MIME types, and that a
 * plain-text view intent resolves to none. Each intent is pinned to the app's own package, and
 * only the first match is compared.
 */
package com.dradano.allfilesreader;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest joins the app to the system: its launcher, the documents other apps hand it, its file provider. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    @Test
    public void launcherIsTheSplashAndViewIntentsReachViewFieActivity() {
        // setPackage limits resolution to this app, so no activity of another package can come
        // first in the list that get(0) reads.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        assertEquals("com.dradano.allfilesreader.activities.SplashActivity",
                pm.queryIntentActivities(main, 0).get(0).activityInfo.name);
        for (String type : new String[] {"application/vnd.ms-powerpoint", "application/pdf",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"}) {
            // A file URI at an arbitrary path is enough, since intent filters match on action,
            // scheme and MIME type and the file need not exist.
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File("/sdcard/a")), type).setPackage(pkg);
            // The MIME type is the assertion message, so a failure names the type that reached the
            // wrong activity.
            assertEquals(type, "com.dradano.allfilesreader.activities.ViewFieActivity",
                    pm.queryIntentActivities(view, 0).get(0).activityInfo.name);
        }
        // An empty result list shows that no filter of the app takes a plain-text content URI.
        Intent text = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://x/a.txt"), "text/plain").setPackage(pkg);
        assertEquals(0, pm.queryIntentActivities(text, 0).size());
    }
}
