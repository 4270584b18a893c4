/*
 * Screen listing favourite files. onCreate starts a FileLoadTask and a banner ad, and it requests
 * an interstitial with InterstitialLoadCallback when the AdsHelper frequency value is a multiple
 * of five. Once storage permission is granted, through the runtime dialog (code 111) or the
 * all-files access screen (code 2296), showAdThenLoad runs. It either calls c on interstitialAd or
 * runs e_2 on AsyncTask's executor. openFile turns the selected favourite's stored path into a
 * Uri, builds a ViewerConfig and launches DocumentActivity.
 */
package com.dradano.allfilesreader.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.e_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.dradano.allfilesreader.persistent.FavouriteEntity;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.soldebex.pdf.controls.DocumentActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.adlisteners.BannerAdListener;
import app.adlisteners.InterstitialLoadCallback;
import app.util3.AdsHelper;
import app.filelist.FileAdapter;
import app.bookmark.AnalyticsLogger;
import app.loader.FileLoadTask;
import viewer.ViewerConfig;

import java.io.File;

import p3.a_2;

public class FavouritesActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX=0;
    public FileAdapter adapter;
    public RecyclerView recyclerView;
    public View  noResultView;
    /**
     * -1 means nothing is selected; openFile does nothing until this holds an index into
     * adapter.items.
     */
    public int selectedPosition = -1;
    public FavouriteEntity selectedItem;
    public AdView adView;
    /**
     * showAdThenLoad uses the interstitial only when this is true and interstitialAd is non-null;
     * onCreate clears it before each request.
     */
    public boolean adRequested;
    public a_2 interstitialAd;
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are matched by position: index 0 and index 1 must both be granted.
        if (requestCode == 111 && grantResults.length > 0) {
            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermission && readExternalFile) {
                showAdThenLoad();
            } else {
                AnalyticsLogger.onPermissionDenied(this);
            }
        }
    }

    /**
     * Falls back to running e_2 on AsyncTask's executor whenever interstitialAd is null or
     * adRequested is false.
     */
    public final void showAdThenLoad(){
        if(interstitialAd!=null && adRequested){
            interstitialAd.c(this);
        }else {
            AsyncTask.execute(new e_2(this,23));
        }
    }

    /**
     * Takes the activity as a parameter and reads the favourite at selectedPosition. Any exception
     * while building the config or launching is caught and reported with a toast.
     */
    public static void openFile(FavouritesActivity activity){
        if(activity.selectedPosition != -1){
            try {
                RecentFile file = ((FavouriteEntity) activity.adapter.items.get(activity.selectedPosition)).recentFile;
                ViewerConfig config = new ViewerConfig();
                config.cachePath = activity.getCacheDir().getAbsolutePath();
                // Only cachePath is set before these checks, so the ViewerConfig defaults for
                // lockedMode and allowEdit decide which parts are hidden.
                if (config.lockedMode) {
                    config.showToolbar = false;
                    config.showMenu = false;
                }
                if (!config.allowEdit) {
                    config.showThumbnails = false;
                    config.showBookmarks = false;
                    config.showOutline = false;
                    config.showSearch = false;
                    config.showAnnotations = false;
                    config.showSpeedDial = false;
                    config.showHistory = false;
                }
                Uri uri;
                // File entries become file Uris built from the path; other entries keep a Uri
                // string in path, which is parsed as is.
                if(file.isFile){
                    File f = new File(file.path);
                    uri = Uri.fromFile(f);
                }else {
                    uri = Uri.parse(file.path);
                }
                DocumentActivity.w(activity,uri,config);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(activity, "Unable to open the document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);
        noResultView = findViewById(R.id.tv_no_result_found);
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);

        // The list load starts here, independent of the ad calls that follow.
        FileLoadTask task = new FileLoadTask(this,1);
        task.execute();

        h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(this,0));
        AdsHelper helper = AdsHelper.getInstance(this);
        int fr = helper.getInterstitialFrequency();
        // An interstitial is requested only for a multiple of five with none held yet. For
        // example, 10 % 5 = 0 requests one, while 7 % 5 = 2 does not.
        if(fr % 5 == 0 && interstitialAd == null){
            adRequested = false;
            h3.f_2 adRequest1 = new h3.f_2(new FavouriteDao2(8));
            a_2.a(this,getResources().getString(R.string.interstitial_ad_id),adRequest1,new InterstitialLoadCallback(this,0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2296 is handled only on SDK 30 or later, where isExternalStorageManager reports
        // all-files access; refusal closes the screen.
        if(requestCode == 2296 && Build.VERSION.SDK_INT >= 30){
            boolean manager = Environment.isExternalStorageManager();
            if(manager){
                showAdThenLoad();
            }else{
                Toast.makeText(this, "You must Allow access to manage all files!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and just closes the
        // screen.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
