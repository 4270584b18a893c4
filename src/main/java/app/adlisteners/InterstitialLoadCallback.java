/*
 * Receives the outcome of an interstitial ad load and records it on the screen that asked for it.
 * m() logs the load error and clears the owner's ad and ready flag. o() casts a successful result
 * and hands it to handleLoadedAd, which stores it, sets the flag and attaches a
 * FullScreenAdCallback built on this object, so later show and dismiss events reach the same
 * owner. kind picks the owner type: 0 favourites, 1 files, 2 file viewer, anything else the home
 * fragment.
 */
package app.adlisteners;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.activities.ViewFieActivity;

public final class InterstitialLoadCallback extends f.c_2 {
    // 0: FavouritesActivity, 1: FilesActivity, 2: ViewFieActivity, otherwise HomeFragment
    public final int kind;
    /**
     * Screen that requested the ad; each branch casts it by kind without checking, so it must
     * match kind.
     */
    public final Object owner;

    public InterstitialLoadCallback(Object owner, int kind) {
        super((f.b_2) null);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * adError.y is cast to String for the message, so it must hold a String or null or the cast
     * throws. The viewer branch logs under the activity's own logTag instead of a fixed tag.
     */
    @Override
    public final void m(h3.k_2 adError) {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Interstitial Ad failed to load, error: " + (String) adError.y);
                FavouritesActivity favouritesActivity = (FavouritesActivity) owner;
                favouritesActivity.interstitialAd = null;
                favouritesActivity.adRequested = false;
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Interstitial Ad failed to load, error: " + (String) adError.y);
                FilesActivity filesActivity = (FilesActivity) owner;
                filesActivity.interstitialAd = null;
                filesActivity.adLoaded = false;
                break;
            case 2:
                ViewFieActivity viewFieActivity = (ViewFieActivity) owner;
                android.util.Log.d(viewFieActivity.logTag, "Interstitial Ad failed to load, error: " + (String) adError.y);
                viewFieActivity.interstitialAd = null;
                viewFieActivity.adLoaded = false;
                break;
            default:
                int k = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Interstitial Ad failed to load, error: " + (String) adError.y);
                app.files3.HomeFragment homeFragment = (app.files3.HomeFragment) owner;
                homeFragment.interstitialAd = null;
                homeFragment.adLoaded = false;
                break;

        }
    }

    /**
     * All four branches make the same call; obj must be a p3.a_2 or the cast throws.
     */
    @Override
    public final void o(Object obj) {
        switch (kind) {
            case 0:
                handleLoadedAd((p3.a_2) obj);
                return;
            case 1:
                handleLoadedAd((p3.a_2) obj);
                return;
            case 2:
                handleLoadedAd((p3.a_2) obj);
                return;
            default:
                handleLoadedAd((p3.a_2) obj);
                return;

        }
    }

    /**
     * The ad and its flag are stored before the FullScreenAdCallback is passed to b(). That
     * callback gets this object's kind, except the default branch always passes 3.
     * FullScreenAdCallback treats every value outside 0 to 2 as the home fragment, so kinds such
     * as 7 still route correctly there.
     */
    public final void handleLoadedAd(p3.a_2 interstitialAd) {
        switch (kind) {
            case 0:
                FavouritesActivity favouritesActivity = (FavouritesActivity) owner;
                favouritesActivity.interstitialAd = interstitialAd;
                favouritesActivity.adRequested = true;
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.i("FavouritesActivity", "onAdLoaded");
                favouritesActivity.interstitialAd.b(new app.adlisteners.FullScreenAdCallback(this, 0));
                return;
            case 1:
                FilesActivity filesActivity = (FilesActivity) owner;
                filesActivity.interstitialAd = interstitialAd;
                filesActivity.adLoaded = true;
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.i("FilesActivity", "onAdLoaded");
                filesActivity.interstitialAd.b(new app.adlisteners.FullScreenAdCallback(this, 1));
                return;
            case 2:
                ViewFieActivity viewFieActivity = (ViewFieActivity) owner;
                viewFieActivity.interstitialAd = interstitialAd;
                viewFieActivity.adLoaded = true;
                android.util.Log.i(viewFieActivity.logTag, "onAdLoaded");
                viewFieActivity.interstitialAd.b(new app.adlisteners.FullScreenAdCallback(this, 2));
                return;
            default:
                app.files3.HomeFragment homeFragment = (app.files3.HomeFragment) owner;
                homeFragment.interstitialAd = interstitialAd;
                homeFragment.adLoaded = true;
                int k = app.files3.HomeFragment.interstitialShown;
                android.util.Log.i("f", "onAdLoaded");
                homeFragment.interstitialAd.b(new app.adlisteners.FullScreenAdCallback(this, 3));
                return;

        }
    }
}
