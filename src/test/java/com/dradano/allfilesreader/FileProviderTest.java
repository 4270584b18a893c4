/*
 * Checks the FileProvider declared in the manifest: a four-byte file written in the cache
 * directory maps to a content Uri whose authority is the package name plus .provider. A query on
 * that Uri then answers its display name and size in bytes.
 */
package com.dradano.allfilesreader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's provider hands a file in the app's cache to other apps as a content Uri. */
@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {

    @Test
    public void cacheFileMapsToContentUriAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This authority must match the one the manifest gives the provider, or getUriForFile
        // finds no provider for it.
        String authority = app.getPackageName() + ".provider";
        File file = new File(app.getCacheDir(), "slides.pptx");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("deck".getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = androidx.core.content.FileProvider.getUriForFile(app, authority, file);
        // The cache segment is the name that the provider's path configuration gives to the cache
        // root, followed by the file's name.
        assertEquals("content://" + authority + "/cache/slides.pptx", uri.toString());
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("slides.pptx", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size is 4 because "deck" encodes to four UTF-8 bytes.
            assertEquals(4, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
