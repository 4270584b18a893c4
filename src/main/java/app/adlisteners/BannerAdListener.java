/*
 * Turns banner ad events into debug log lines tagged by the screen that owns the banner. Each of
 * the five overrides switches on kind and picks a tag: "FavouritesActivity" for 0, "FilesActivity"
 * for 1, "HowToUseAppActivity" for 2, or "f" for any other value. It then writes one message
 * naming the event, and the failure handler also appends the error's text. Nothing on the owner is
 * read or changed, so the methods can run in any order and any number of times.
 */
package app.adlisteners;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.activities.HowToUseAppActivity;

public final class BannerAdListener extends h3.c_2 {
    // 0: FavouritesActivity, 1: FilesActivity, 2: HowToUseAppActivity, otherwise HomeFragment
    public final int kind;
    /**
     * Screen the banner was created for, typed as Object so one listener class can serve every
     * kind.
     */
    public final Object owner;

    /**
     * kind is not validated; a value outside 0 to 2 is handled by the default branch of each
     * switch rather than rejected.
     */
    public BannerAdListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Logs the load event only. The tag comes from kind, and "f" covers every value other than 0,
     * 1 or 2, so filter logs on "f" to see the remaining owners.
     */
    @Override
    public void e() {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Banner onAdLoaded");
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Banner onAdLoaded");
                break;
            case 2:
                int k = HowToUseAppActivity.DEFAULT_INDEX;
                android.util.Log.d("HowToUseAppActivity", "Banner onAdLoaded");
                break;
            default:
                int l = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Banner onAdLoaded");
                break;

        }
    }

    /**
     * adError is appended with string concatenation, so its toString() supplies the text and a
     * null error prints as "null" instead of throwing.
     */
    @Override
    public void b(h3.k_2 adError) {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Banner Ad failed to load, error: " + adError);
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Banner Ad failed to load, error: " + adError);
                break;
            case 2:
                int k = HowToUseAppActivity.DEFAULT_INDEX;
                android.util.Log.d("HowToUseAppActivity", "Banner Ad failed to load, error: " + adError);
                break;
            default:
                int l = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Banner Ad failed to load, error: " + adError);
                break;

        }
    }

    /**
     * Logs the opened event under the same tag rule; no owner state is touched, so repeated calls
     * are harmless.
     */
    @Override
    public void g() {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Banner onAdOpened");
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Banner onAdOpened");
                break;
            case 2:
                int k = HowToUseAppActivity.DEFAULT_INDEX;
                android.util.Log.d("HowToUseAppActivity", "Banner onAdOpened");
                break;
            default:
                int l = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Banner onAdOpened");
                break;

        }
    }

    /**
     * Logs the closed event; unlike the full-screen callback, closing a banner starts no follow-up
     * action here.
     */
    @Override
    public void a() {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Banner onAdClosed");
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Banner onAdClosed");
                break;
            case 2:
                int k = HowToUseAppActivity.DEFAULT_INDEX;
                android.util.Log.d("HowToUseAppActivity", "Banner onAdClosed");
                break;
            default:
                int l = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Banner onAdClosed");
                break;

        }
    }

    /**
     * Logs the click event with the same kind-to-tag mapping as the other overrides; keep all five
     * switches in step when adding a kind.
     */
    @Override
    public void B() {
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_INDEX;
                android.util.Log.d("FavouritesActivity", "Banner onAdClicked");
                break;
            case 1:
                int j = FilesActivity.DEFAULT_INDEX;
                android.util.Log.d("FilesActivity", "Banner onAdClicked");
                break;
            case 2:
                int k = HowToUseAppActivity.DEFAULT_INDEX;
                android.util.Log.d("HowToUseAppActivity", "Banner onAdClicked");
                break;
            default:
                int l = app.files3.HomeFragment.interstitialShown;
                android.util.Log.d("f", "Banner onAdClicked");
                break;

        }
    }
}
