/*
 * Handles the three home-screen navigation buttons and picks the action by mode. Mode 0 hands the
 * fragment an intent for FilesActivity. Mode 1 builds a GET_CONTENT picker request with request
 * code 100, which HomeFragment.onActivityResult matches. Any other mode hands the fragment an
 * intent for FavouritesActivity.
 */
package app.files3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

public final class NavClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View v) {
        HomeFragment homeFragment = fragment;
        switch (mode) {
            case 0:
                Context items = homeFragment.P();
                Intent intent = new Intent(items, FilesActivity.class);
                homeFragment.J0(intent);
                break;
            case 1:
                try {
                    Intent intent1 = new Intent("android.intent.action.GET_CONTENT");
                    intent1.addCategory("android.intent.category.OPENABLE");
                    String[] mimetypes = {
                            homeFragment.V(R.string.mime_type),
                            homeFragment.V(R.string.mime_type),
                            homeFragment.V(R.string.mime_type_1),
                            homeFragment.V(R.string.mime_type_2),
                            homeFragment.V(R.string.mime_type_3),
                            homeFragment.V(R.string.mime_type_4),
                            homeFragment.V(R.string.mime_type_5),
                            homeFragment.V(R.string.mime_type_6)};
                    // Only one document may be chosen, which matches HomeFragment reading a single
                    // URI from the result's data.
                    intent1.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    intent1.setType("*/*");
                    intent1.putExtra("android.intent.extra.MIME_TYPES", mimetypes);
                    homeFragment.K0(intent1, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Every mode other than 0 and 1 opens favourites.
            default:
                Context context = homeFragment.P();
                Intent intent2 = new Intent(context, FavouritesActivity.class);
                homeFragment.J0(intent2);
                break;
        }
    }

    public NavClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }
}
