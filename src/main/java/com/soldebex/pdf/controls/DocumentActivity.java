/*
 * w packs the Uri and an optional ViewerConfig into an Intent for this activity. onCreate unpacks
 * them into a ViewerFragment placed in viewer_container, which getViewerFragment finds again.
 */
package com.soldebex.pdf.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bookmark.ViewerFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import viewer.ViewerConfig;

/** The viewer screen: opens the Intent's data Uri with the ViewerConfig in EXTRA_CONFIG. */
public class DocumentActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "extra_viewer_config";

    /** Starts the viewer on uri; config may be null for the viewer's defaults. */
    public static void w(Context context, Uri uri, ViewerConfig config) {
        // The read grant lets the started activity open a content Uri that the caller can read.
        Intent intent = new Intent(context, DocumentActivity.class).setData(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (config != null) {
            intent.putExtra(EXTRA_CONFIG, config);
        }
        // Android needs a new task to start an activity from a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_doc_activity);
        // On recreation the fragment manager restores the fragment, so a fragment is added only on
        // first creation.
        if (savedInstanceState == null) {
            // This is null when w was given no config.
            ViewerConfig config = (ViewerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.viewer_container, ViewerFragment.newInstance(getIntent().getData(), config)).commit();
        }
    }

    /** The viewer fragment this activity hosts. */
    public ViewerFragment getViewerFragment() {
        // This is null until the commit from onCreate has run.
        return (ViewerFragment) getSupportFragmentManager().findFragmentById(R.id.viewer_container);
    }
}
