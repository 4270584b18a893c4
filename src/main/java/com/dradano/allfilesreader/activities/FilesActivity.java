/*
 * Screen that lists files found by a scan. onCreate gets GetAllFilesViewModel, prepares a
 * non-cancelable progress dialog and ads, and runs loadFiles at once if storage permission is
 * present, otherwise it requests permission. A granted runtime permission (code 111) or all-files
 * access (code 2296) later leads to loadFiles. loadFiles observes the view model's LiveData, posts
 * a LoadingState and launches FileScanCoroutine on the IO dispatcher within the view model's
 * scope. showFiles binds a FileAdapter to the RecyclerView, or shows the error text for an empty
 * or null list.
 */
package com.dradano.allfilesreader.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.c_2;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.u_2;
import com.dradano.allfilesreader.GetAllFilesViewModel;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.soldebex.pdf.utils.p0_2;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.adlisteners.BannerAdListener;
import app.adlisteners.HiltBaseActivity;
import app.adlisteners.InterstitialLoadCallback;
import app.adlisteners.LiveDataObserver;
import app.util3.AdsHelper;
import d6.y0_2;
import app.filelist.FileAdapter;
import files.FileScanCoroutine;
import app.files.LoadingState;
import app.bookmark.AnalyticsLogger;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import p3.a_2;



public class FilesActivity extends HiltBaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList files;
    public RecyclerView recyclerView;
    public TextView errorMessageView;
    /**
     * Null until onCreate, so onDestroy dismisses it only when it was created.
     */
    public ProgressDialog progressDialog = null;
    public AdView adView;
    public GetAllFilesViewModel viewModel;
    public a_2 interstitialAd;
    /**
     * Cleared before the interstitial request in onCreate.
     */
    public boolean adLoaded;

    public FilesActivity(){
        new ArrayList<>();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);

        viewModel = (GetAllFilesViewModel) new c_2((ViewModelStoreOwner) this).q(GetAllFilesViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        recyclerView = findViewById(R.id.recycler_view);
        errorMessageView = findViewById(R.id.tv_error_msg);
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        AdsHelper helper = AdsHelper.getInstance(this);
        int fr = helper.getInterstitialFrequency();
        // The same rule as the other screens applies: a value such as 15 (15 % 5 = 0) triggers an
        // interstitial request, while 16 does not.
        if(fr % 5 == 0 && interstitialAd == null){
            adLoaded = false;
            h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
            a_2.a(this,getResources().getString(R.string.interstitial_ad_id),adRequest,new InterstitialLoadCallback(this,1));
        }

        // Scanning waits for permission; the grant then reaches loadFiles through
        // onRequestPermissionsResult or onActivityResult.
        if(!AnalyticsLogger.hasStoragePermission(this)){
            AnalyticsLogger.requestStoragePermission(this);
        }else{
            loadFiles();
        }

        h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(this,1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the all-files access screen on SDK 30 or later; refusal closes the activity.
        if(requestCode == 2296 && Build.VERSION.SDK_INT >= 30){
            boolean manager = Environment.isExternalStorageManager();
            if(manager){
                loadFiles();
            }else{
                Toast.makeText(this, "You must Allow access to manage all files!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first two results, by position, must both be granted before files load.
        if (requestCode == 111 && grantResults.length > 0) {
            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermission && readExternalFile) {
                loadFiles();
            } else {
                AnalyticsLogger.onPermissionDenied(this);
            }
        }
    }

    public final void loadFiles(){
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        this.viewModel.filesLiveData.observe(this,new LiveDataObserver(this,0));
        GetAllFilesViewModel viewModel = this.viewModel;
        // setValue must run on the main thread; every caller here is a lifecycle or result
        // callback.
        viewModel.filesLiveData.setValue(new LoadingState());

        // Launch the file scan on the view model's scope with the IO dispatcher
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileScanCoroutine(viewModel, null));
    }

    /**
     * Takes the activity and the result list; any exception while binding is caught and only
     * printed.
     */
    public static void showFiles(FilesActivity activity, ArrayList files){
        try {
            // Null and empty lists both show the error view; a list of size 3 makes the recycler
            // visible and hides the message.
            if(files != null && files.size()>0){
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.errorMessageView.setVisibility(View.GONE);
                FileAdapter adapter = new FileAdapter(files);
                // 1 is LinearLayoutManager's vertical orientation, and false keeps items in normal
                // order.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, 1, false);
                activity.recyclerView.setLayoutManager(mLayoutManager);
                activity.recyclerView.setAdapter(adapter);
                adapter.listener = new u_2(activity,adapter,28);
            }else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.errorMessageView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
