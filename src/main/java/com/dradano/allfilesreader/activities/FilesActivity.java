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
import androidx.lifecycle.CloseableCoroutineScope;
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
import ads.CoroutineKeys;
import d6.y0_2;
import app.filelist.FileAdapter;
import files.FileScanCoroutine;
import app.files.LoadingState;
import app.bookmark.AnalyticsLogger;
import ib.m_2;
import ib.r0_2;
import ib.s0_2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.internal.j_2;

import p3.a_2;

import u.h_2;

import ua.i_2;

/**
 * Scans storage through the view model and shows the results. The scan starts only once storage
 * permission is held.
 */
public class FilesActivity extends HiltBaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList files;
    public RecyclerView recyclerView;
    public TextView errorMessageView;
    public ProgressDialog progressDialog = null;
    public AdView adView;
    public GetAllFilesViewModel viewModel;
    public a_2 interstitialAd;
    public boolean adLoaded;

    public FilesActivity(){
        new ArrayList<>();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog is made in onCreate; it is dismissed here so it does not outlive the
        // activity.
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
        // Not cancellable, so back cannot dismiss it.
        progressDialog.setCancelable(false);
        recyclerView = findViewById(R.id.recycler_view);
        errorMessageView = findViewById(R.id.tv_error_msg);
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        AdsHelper helper = AdsHelper.getInstance(this);
        int fr = helper.getInterstitialFrequency();
        // Same rule as the other screens: request only on a multiple of 5 (0, 5, 10...) and only
        // when no interstitial is held.
        if(fr % 5 == 0 && interstitialAd == null){
            adLoaded = false;
            h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
            a_2.a(this,getResources().getString(R.string.interstitial_ad_id),adRequest,new InterstitialLoadCallback(this,1));
        }

        // Without permission, loadFiles waits for onRequestPermissionsResult or onActivityResult
        // to call it.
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
        // Both the first and second results must be granted before the scan starts.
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

    /**
     * Observes the LiveData, hands it a LoadingState, then launches FileScanCoroutine on the view
     * model's scope with the IO dispatcher.
     */
    public final void loadFiles(){
        this.viewModel.filesLiveData.observe(this,new LiveDataObserver(this,0));
        GetAllFilesViewModel viewModel = this.viewModel;
        viewModel.filesLiveData.l(new LoadingState());

        // Look up the view model's coroutine scope, creating it on first use
        HashMap bagOfTags = viewModel.mBagOfTags;
        Object cachedScope;
        // A null bag is treated the same as a missing scope, and a new one is built.
        if (bagOfTags == null) {
            cachedScope = null;
        } else {
            // Locked on the map itself, matching the ViewModel's own access to it.
            synchronized (bagOfTags) {
                cachedScope = viewModel.mBagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        m_2 scope = (m_2) cachedScope;
        if (scope == null) {
            s0_2 job = new s0_2(null);
            kotlinx.coroutines.scheduling.d_2 defaultDispatcher = ib.u_2.a;
            i_2 scopeContext = p0_2.V(job, ((jb.c_2) j_2.a).B);
            // The key must stay identical to viewModelScope's key so both share one scope that is
            // closed when the view model is cleared. setTagIfAbsent returns any scope already
            // stored, so a concurrent one wins over this one.
            scope = (m_2) viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(scopeContext));
        }

        // Launch the file scan on the IO dispatcher
        kotlinx.coroutines.scheduling.c_2 ioDispatcher = ib.u_2.b;
        FileScanCoroutine block = new FileScanCoroutine(viewModel, null);
        i_2 combinedContext = a4.b_2.B(scope.m(), ioDispatcher, true);
        kotlinx.coroutines.scheduling.d_2 defaultDispatcher = ib.u_2.a;
        // The default dispatcher is combined in only when the merged context is not already it and
        // has nothing under INTERCEPTOR_KEY.
        i_2 launchContext = combinedContext != defaultDispatcher && combinedContext.G(CoroutineKeys.INTERCEPTOR_KEY) == null
                ? combinedContext.B(defaultDispatcher) : combinedContext;
        ib.a_2 coroutine = new r0_2(launchContext, true);
        // Each start mode picks a path below. Mode 1 starts nothing in this method, and any value
        // outside 0 to 3 throws.
        int startMode = h_2.c(1);
        ra.g_2 unit = ra.g_2.a;
        if (startMode != 0) {
            if (startMode != 1) {
                if (startMode != 2) {
                    if (startMode != 3) {
                        throw new androidx.fragment.app.u_2(11, (Object) null);
                    }
                    Object result;
                    started: {
                        try {
                            i_2 coroutineContext = coroutine.x;
                            // oldState is always handed back to y0_2.z in the finally, even when
                            // block.d throws.
                            Object oldState = y0_2.M(coroutineContext, null);
                            try {
                                a4.b_2.i(block);
                                result = block.d(coroutine, coroutine);
                            } finally {
                                y0_2.z(coroutineContext, oldState);
                            }
                        } catch (Throwable e) {
                            // A throw from the block becomes a result through p0_2.l and goes to
                            // coroutine.c instead of propagating.
                            result = p0_2.l(e);
                            break started;
                        }
                        // COROUTINE_SUSPENDED means the block has not finished, so nothing is
                        // passed to coroutine.c now.
                        if (result == va.a_2.COROUTINE_SUSPENDED) {
                            return;
                        }
                    }
                    coroutine.c(result);
                } else {
                    a4.b_2.O(a4.b_2.r(coroutine, coroutine, block)).c(unit);
                }
            }
        } else {
            try {
                b6.e_2.A(a4.b_2.O(a4.b_2.r(coroutine, coroutine, block)), unit, null);
            } catch (Throwable e) {
                coroutine.c(p0_2.l(e));
                throw e;
            }
        }
    }

    /**
     * A null or empty list shows the error view instead of the list. Each call with items builds a
     * new adapter that replaces the previous one.
     */
    public static void showFiles(FilesActivity activity, ArrayList files){
        try {
            if(files != null && files.size()>0){
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.errorMessageView.setVisibility(View.GONE);
                FileAdapter adapter = new FileAdapter(files);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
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
