/*
 * Main screen with a navigation drawer and toolbar. onCreate wires an ActionBarDrawerToggle to the
 * drawer and places a HomeFragment in the content frame. Later results go to that fragment.
 * Request code 100 passes the returned Intent to handleIntentUri. Granted storage permission,
 * through the runtime dialog (code 111) or all-files access (code 2296 on SDK 30 or later), calls
 * showInterstitialThenOpen. The toggle is resynced after creation and on configuration changes.
 */
package com.dradano.allfilesreader.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.files3.HomeFragment;

import java.util.ArrayList;

import app.bookmark.AnalyticsLogger;

public class NavDrawerActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Assigned in onCreate; the result callbacks dereference it, so they rely on onCreate having
     * run.
     */
    public HomeFragment contentFragment;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see the new configuration before syncState redraws the indicator.
        drawerToggle.onConfigurationChanged(newConfig);
        drawerToggle.syncState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        navigationView = findViewById(R.id.nvView);
        drawerLayout = findViewById(R.id.drawer_layout);
        // drawerToggle is assigned only further down, so this adds a listener only if a toggle
        // already exists on this instance.
        ActionBarDrawerToggle previousToggle = drawerToggle;
        if(previousToggle != null){
            drawerLayout.addDrawerListener(previousToggle);
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        navigationView.setNavigationItemSelectedListener(
                new FavouriteDao2(this,18));

        // Ties the toolbar's home button to the drawer; the two strings are the open and close
        // accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        // Turn on the drawer indicator
        drawerToggle.setDrawerIndicatorEnabled(true);

        drawerToggle.syncState();

        FragmentManager fragmentManager = getSupportFragmentManager();

        contentFragment = new HomeFragment();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // replace removes any fragment already in flContent, so after recreation the new
        // HomeFragment replaces the restored one and matches contentFragment.
        tx.replace(R.id.flContent,contentFragment, null);
        tx.commit();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Resyncs after state restore so the indicator reflects whether the drawer was open.
        drawerToggle.syncState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 forwards data unchanged, which can be null when the launched activity returned
        // no Intent.
        if(requestCode == 100){
            contentFragment.handleIntentUri(data);
        }else if(requestCode == 2296 && Build.VERSION.SDK_INT >= 30){
            boolean manager = Environment.isExternalStorageManager();
            if(manager){
                contentFragment.showInterstitialThenOpen();
            }else{
                // Unlike the list screens, refusal here only shows a toast and keeps the activity
                // open.
                Toast.makeText(this, "You must Allow access to manage all files!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111 && grantResults.length > 0) {
            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (cameraPermission && readExternalFile) {
                contentFragment.showInterstitialThenOpen();
            } else {
                AnalyticsLogger.onPermissionDenied(this);
            }
        }
    }

}
