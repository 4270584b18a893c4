/*
 * Home screen fragment that wires the navigation buttons and the banner and interstitial ads, and
 * opens documents. A URI from the picker result goes through UriImportTask mode 0 to be recorded
 * as a recent file. A chosen file, held in selectedIndex and pendingFile, goes through
 * showInterstitialThenOpen, which either shows an interstitial or records the file with
 * UriImportTask mode 1 and opens it. A FileLoadTask reloads the list on every resume.
 */
package app.files3;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.soldebex.pdf.controls.DocumentActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import java.io.File;

import app.adlisteners.BannerAdListener;
import app.adlisteners.InterstitialLoadCallback;
import app.bookmark.AnalyticsLogger;
import app.filelist.FileAdapter;
import app.loader.FileLoadTask;
import app.util3.AdsHelper;

import h3.f_2;
import p3.a_2;

public class HomeFragment extends w_2 {
    /**
     * Static, so the value is shared by all instances; it is set to 1 whenever an interstitial is
     * shown.
     */
    public static int interstitialShown;
    public FragmentActivity appContext;
    public RecyclerView recyclerView;
    public TextView noResultsView;
    public AdView adView;
    public a_2 interstitialAd;
    public boolean adLoaded;
    public FileAdapter fileAdapter;
    /**
     * -1 means nothing is selected; showInterstitialThenOpen opens a file only when this differs
     * from -1 and pendingFile is set.
     */
    public int selectedIndex = -1;
    public RecentFile pendingFile;
    public Uri pendingUri;

    public final void showInterstitialThenOpen() {
        AdsHelper.getInstance(P()).getClass();
        // An ad is tried only when the frequency value is a multiple of 5; for example, 10
        // qualifies and 12 does not.
        boolean shouldShowAd =
                (AdsHelper.getInterstitialFrequency() % 5 == 0);
        // Without a loaded interstitial, the file is recorded in the background and opened at
        // once; when an ad is shown instead, this method does not open the file.
        if (shouldShowAd && interstitialAd != null && adLoaded) {
            interstitialShown = 1;
            interstitialAd.c(P());
        } else {
            if (this.selectedIndex != -1 && pendingFile != null) {
                AsyncTask.execute(new UriImportTask(this, 1));
                openDocument();
            }
        }
    }

    public final void openDocument() {
        try {
            FragmentActivity activity = P();
            RecentFile recentFile = pendingFile;
            // Entries marked as files become file URIs built from their path; other entries keep a
            // URI string in path, which is parsed back.
            Uri uri = recentFile.isFile ? Uri.fromFile(new File(pendingFile.path)) : Uri.parse(recentFile.path);
            // Any failure to open is logged and reported to the user with a short message.
            DocumentActivity.w(activity, uri, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (P() != null) {
                Toast.makeText(P(), "Unable to open the document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_home, viewGroup, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noResultsView = view.findViewById(R.id.tv_no_result_found);
        adView = view.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.view_files).setOnClickListener(new NavClickListener(this, 0));
        view.findViewById(R.id.view_file_manager).setOnClickListener(new NavClickListener(this, 1));
        view.findViewById(R.id.view_fav).setOnClickListener(new NavClickListener(this, 2));
        f_2 adRequest = new f_2(new FavouriteDao2(8));
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(this, 3));
        AdsHelper.getInstance(P()).getClass();
        boolean shouldLoadInterstitial = (AdsHelper.getInterstitialFrequency() % 5 == 0);
        // An interstitial is requested only when none is held and the same multiple-of-5 rule
        // holds; adLoaded is cleared first, so showInterstitialThenOpen will not show the ad until
        // it is marked loaded.
        if (shouldLoadInterstitial && interstitialAd == null) {
            adLoaded = false;
            String adId = U().getString(R.string.interstitial_ad_id);
            f_2 interstitialAdRequest = new f_2(new FavouriteDao2(8));
            a_2.a(P(), adId, interstitialAdRequest, new InterstitialLoadCallback(this, 3));
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes.
        startLoadingTask();
    }

    public final void handleIntentUri(Intent intent) {
        // Returns without action when there is no host or no result intent, for example when the
        // picker returns no data.
        if (P() == null || intent == null) {
            return;
        }
        pendingUri = intent.getData();
        if (pendingUri != null) {
            // The URI is kept in pendingUri so that UriImportTask can read it on a background
            // thread.
            AsyncTask.execute(new UriImportTask(this, 0));
        } else {
            Toast.makeText(P(), V(R.string.filename_not_resolved_from_uri), Toast.LENGTH_SHORT).show();
        }
    }

    public final void startLoadingTask() {
        // Skips the load when the host is missing, destroyed or finishing.
        if (P() != null && !P().isDestroyed() && !P().isFinishing()) {
            new FileLoadTask(this, 2).execute();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that NavClickListener passes when it launches the document
        // picker.
        if (requestCode == 100) {
            handleIntentUri(data);
        } else if (requestCode == 2296 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                showInterstitialThenOpen();
            } else {
                Toast.makeText(P(), "You must Allow access to manage all files!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appContext = P();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both the first and the second grant result must be granted before the file is opened.
        if (requestCode == 111 && grantResults.length > 0) {
            boolean granted1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean granted2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (granted1 && granted2) {
                showInterstitialThenOpen();
            } else {
                AnalyticsLogger.onPermissionDenied(P());
            }
        }
    }
}
