package com.soldebex.pdf.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import viewer.ViewerConfig;

/** The viewer screen: opens the Intent's data Uri with the ViewerConfig in EXTRA_CONFIG. */
public class DocumentActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "extra_viewer_config";

    /** Starts the viewer on uri; config may be null for the viewer's defaults. */
    public static void w(Context context, Uri uri, ViewerConfig config) {
        Intent intent = new Intent(context, DocumentActivity.class).setData(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (config != null) {
            intent.putExtra(EXTRA_CONFIG, config);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
