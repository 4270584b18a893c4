/*
 * Opens the document Uri carried by the launching Intent. When the AdsHelper frequency value is a
 * multiple of five, onCreate requests an interstitial if none is held and posts e_2 to the main
 * looper after one second. Otherwise it calls openDocument at once. openDocument calls c on
 * interstitialAd when allowed, or launches DocumentActivity and finishes. It also finishes with a
 * toast when the Intent has no Uri.
 */
package com.dradano.allfilesreader.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.e_2;
import androidx.appcompat.app.AppCompatActivity;

import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.soldebex.pdf.controls.DocumentActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.adlisteners.InterstitialLoadCallback;
import app.util3.AdsHelper;

import p3.a_2;

public class ViewFieActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX=0;
    public Uri fileUri;
    public final String logTag = "ViewFieActivity";
    public boolean adLoaded;
    public a_2 interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);
        AdsHelper helper = AdsHelper.getInstance(this);
        int fr = helper.getInterstitialFrequency();
        if(fr % 5 == 0){
            // An existing interstitialAd skips the request, but the delayed post below still
            // happens.
            if(interstitialAd == null){
                adLoaded = false;
                h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
                a_2.a(this,getResources().getString(R.string.interstitial_ad_id),adRequest,new InterstitialLoadCallback(this,2));
            }
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            // Runs 1000 ms later on the main thread, whether or not a request was made above.
            handler.postDelayed(new e_2(this,24),1000L);
        }else {
            openDocument();
        }
    }

    public final void openDocument(){
        try {
            fileUri = getIntent().getData();
            Log.i(logTag,"URI: " + fileUri);
            if(fileUri != null){
                AdsHelper helper = AdsHelper.getInstance(this);
                int fr = helper.getInterstitialFrequency();
                // Re-evaluated here: a value of 10 (10 % 5 = 0) permits the interstitial, while 12
                // does not.
                boolean showFulScreenAd = fr % 5 == 0;
                // The interstitial path is taken only if all three conditions hold; otherwise the
                // viewer opens directly.
                if(showFulScreenAd && interstitialAd!=null && adLoaded){
                    interstitialAd.c(this);
                }else{
                    try {
                        // A null config is passed, unlike FavouritesActivity, which builds a
                        // ViewerConfig.
                        DocumentActivity.w(this,fileUri,null);
                        // Reached only if the launch does not throw; on failure a toast is shown
                        // and the activity closes.
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(this, "Unable to open file!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }else {
                Toast.makeText(this, "Uri not found!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
