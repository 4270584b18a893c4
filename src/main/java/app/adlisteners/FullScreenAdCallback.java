/*
 * Reacts to a full-screen ad being shown, failing to show or being dismissed by resetting the
 * owning screen's ad state and then resuming what that screen was doing. owner is the
 * InterstitialLoadCallback that created this object, and every branch reaches the real screen
 * through that callback's owner field. kind chooses the cast: 0 favourites, 1 files, 2 file
 * viewer, anything else the home fragment. p() clears the stored ad and its ready flag, l()
 * resumes the pending work, and n() runs both in that order, so a failed show ends in the same
 * state as a shown and dismissed ad.
 */
package app.adlisteners;

import android.net.Uri;
import android.os.AsyncTask;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.activities.ViewFieActivity;
import com.soldebex.pdf.controls.DocumentActivity;

public final class FullScreenAdCallback extends f.c_2 {
    // 0: FavouritesActivity, 1: FilesActivity, 2: ViewFieActivity, otherwise HomeFragment
    public final int kind;
    // The InterstitialLoadCallback whose owner receives the ad events
    public final f.c_2 owner;

    /**
     * Precondition: owner must be an InterstitialLoadCallback whose own owner has the type kind
     * implies. Every branch casts without checking, so a mismatch throws ClassCastException on the
     * first event.
     */
    public FullScreenAdCallback(f.c_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Clears the owner's ad reference and ready flag. The files screen's observer treats a null ad
     * or a false adLoaded as no ad, so after this its later loads go straight to the list until a
     * new ad is stored.
     */
    @Override
    public void p() {
        f.c_2 adCallback = this.owner;
        switch (kind) {
            case 0:
                android.util.Log.d("TAG", "The ad was shown.");
                FavouritesActivity favouritesActivity = (FavouritesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                favouritesActivity.interstitialAd = null;
                // The favourites screen tracks readiness in adRequested rather than adLoaded;
                // InterstitialLoadCallback sets it true when the ad arrives, and it is reset here.
                favouritesActivity.adRequested = false;
                break;
            case 1:
                android.util.Log.d("TAG", "The ad was shown.");
                FilesActivity filesActivity = (FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                filesActivity.interstitialAd = null;
                filesActivity.adLoaded = false;
                break;
            case 2:
                android.util.Log.d("TAG", "The ad was shown.");
                ViewFieActivity viewFieActivity = (ViewFieActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                viewFieActivity.interstitialAd = null;
                viewFieActivity.adLoaded = false;
                break;
            default:
                android.util.Log.d("TAG", "The ad was shown.");
                app.files3.HomeFragment homeFragment = (app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                homeFragment.interstitialAd = null;
                homeFragment.adLoaded = false;
                break;

        }
    }

    /**
     * Logs, clears the stored ad and its flags, and resumes the action that the ad was meant to
     * precede.
     */
    @Override
    public void n() {
        switch (kind) {
            case 0:
                android.util.Log.d("TAG", "The ad failed to show.");
                break;
            case 1:
                android.util.Log.d("TAG", "The ad failed to show.");
                break;
            case 2:
                android.util.Log.d("TAG", "The ad failed to show.");
                break;
            default:
                android.util.Log.d("TAG", "The ad failed to show.");
                break;

        }
        // p() runs first so the ad state is already reset when l() resumes the owner's pending
        // action, matching the state a normal show followed by dismissal leaves behind.
        p();
        l();
    }

    /**
     * Kind 1 and the default branch add one to the interstitial_ad_frequency preference; the
     * favourites and viewer branches leave it alone. The files screen's observer offers an ad only
     * when that count is a multiple of 5, so a dismissal at count 5 stores 6 and its next load
     * skips the ad.
     */
    @Override
    public void l() {
        f.c_2 adCallback = this.owner;
        switch (kind) {
            case 0:
                android.util.Log.d("TAG", "The ad was dismissed.");
                FavouritesActivity.openFile((FavouritesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner);
                break;
            case 1:
                android.util.Log.d("TAG", "The ad was dismissed.");
                try {
                    FilesActivity filesActivity = (FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                    app.util3.AdsHelper.getInstance(filesActivity).getClass();
                    int interstitialFrequency = app.util3.AdsHelper.getInterstitialFrequency();
                    app.util3.AdsHelper.getInstance((FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).getClass();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the new count is visible to later reads in this process.
                    android.content.SharedPreferences.Editor edit = app.util3.AdsHelper.prefs.edit();
                    edit.putInt("interstitial_ad_frequency", interstitialFrequency + 1);
                    edit.apply();
                    // The list is re-shown only when files were loaded; with a null or empty list
                    // the screen stays as it is after the ad closes.
                    if (((FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).files != null && ((FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).files.size() > 0) {
                        FilesActivity target = (FilesActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                        FilesActivity.showFiles(target, target.files);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                android.util.Log.d("TAG", "The ad was dismissed.");
                ViewFieActivity viewFieActivity = (ViewFieActivity) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                Uri uri = viewFieActivity.fileUri;
                viewFieActivity.getClass();
                // The viewer screen is finished whether the DocumentActivity.w call succeeds or
                // throws; on failure a toast is shown first, so the user never lands back on this
                // screen.
                try {
                    DocumentActivity.w(viewFieActivity, uri, null);
                    viewFieActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    android.widget.Toast.makeText(viewFieActivity, "Unable to open file!", android.widget.Toast.LENGTH_SHORT).show();
                    viewFieActivity.finish();
                }
                break;
            default:
                android.util.Log.d("TAG", "The ad was dismissed.");
                try {
                    app.files3.HomeFragment homeFragment = (app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner;
                    app.util3.AdsHelper.getInstance(homeFragment.P()).getClass();
                    int interstitialFrequency = app.util3.AdsHelper.getInterstitialFrequency();
                    app.util3.AdsHelper.getInstance(((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).P()).getClass();
                    android.content.SharedPreferences.Editor edit = app.util3.AdsHelper.prefs.edit();
                    edit.putInt("interstitial_ad_frequency", interstitialFrequency + 1);
                    edit.apply();
                    // interstitialShown is a static int on HomeFragment. A value of 0 passes
                    // pendingUri straight to DocumentActivity.w, and any other value starts an
                    // import task and then calls openDocument().
                    if (app.files3.HomeFragment.interstitialShown == 0) {
                        DocumentActivity.w(((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).P(), ((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).pendingUri, null);
                    } else {
                        ((app.adlisteners.InterstitialLoadCallback) adCallback).owner.getClass();
                        // AsyncTask.execute queues the task on a background executor and returns
                        // immediately, so openDocument() on the next line runs without waiting for
                        // the import to finish.
                        AsyncTask.execute(new app.files3.UriImportTask((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner, 1));
                        ((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).openDocument();
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // P() is checked for null before the toast, so a failure with no activity
                    // available is only printed.
                    android.app.Activity activity = ((app.files3.HomeFragment) ((app.adlisteners.InterstitialLoadCallback) adCallback).owner).P();
                    if (activity != null) {
                        android.widget.Toast.makeText(activity, "Unable to open the document", android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

        }
    }
}
