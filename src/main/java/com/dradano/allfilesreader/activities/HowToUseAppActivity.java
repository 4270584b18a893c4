/*
 * Help screen showing the how-to-use layout with a banner ad and an Up arrow that closes it.
 */
package com.dradano.allfilesreader.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.adlisteners.BannerAdListener;

public class HowToUseAppActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX=0;
    public AdView adView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        // The banner request is built and loaded right away. BannerAdListener gets this activity
        // and the value 2, where the other screens pass 0 and 1.
        h3.f_2 adRequest = new h3.f_2(new FavouriteDao2(8));
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(this,2));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow arrives as android.R.id.home and finishes the activity; other items fall
        // through to default handling.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
