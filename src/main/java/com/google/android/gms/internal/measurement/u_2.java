package com.google.android.gms.internal.measurement;

import android.Manifest;
import android.net.Uri;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.dradano.allfilesreader.persistent.RecentFileDao_Impl;
import com.soldebex.pdf.controls.DocumentActivity;

import java.io.File;
import java.util.concurrent.Callable;

import app.bookmark.AnalyticsLogger;
import app.filelist.FileAdapter;
import app.files3.HomeFragment;
import i4.a_2;
import i4.g_2;

/**
 * An R8-merged class; kind picks the role, y is the owner and x the second object. Kind 14 is a
 * task continuation that runs the Callable x; kinds 27, 28 and 29 are the row click listeners of
 * FavouritesActivity, FilesActivity and HomeFragment (x is the FileAdapter); p evaluates a
 * measurement script value.
 */
public final class u_2 implements a_2, a7.n_2 {
    public final Object y;
    public final Object x;
    public final int kind;

    public u_2(Object owner, Object second, int kind) {
        this.y = owner;
        this.x = second;
        this.kind = kind;
    }

    @Override
    public Object a(g_2 task) throws Exception {
        return ((Callable) x).call();
    }

    /**
     * Gson's object constructors: kind 25 calls the no-argument constructor x; kind 26 makes an
     * empty EnumSet of x's element type.
     */
    @Override
    public Object n() {
        if (kind == 25) {
            java.lang.reflect.Constructor constructor = (java.lang.reflect.Constructor) x;
            try {
                return constructor.newInstance();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            }
        }
        if (x instanceof java.lang.reflect.ParameterizedType
                && ((java.lang.reflect.ParameterizedType) x).getActualTypeArguments()[0] instanceof Class) {
            return java.util.EnumSet.noneOf((Class) ((java.lang.reflect.ParameterizedType) x).getActualTypeArguments()[0]);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + x);
    }

    /** The measurement stand-in runs no scripts: a value evaluates to itself. */
    public n_2 p(RecentFileDao_Impl scope, n_2 value) {
        return value;
    }

    /** A tap on row position. */
    public void k(int position) {
        switch (kind) {
            case 27: {
                FavouritesActivity activity = (FavouritesActivity) y;
                activity.selectedPosition = position;
                if (AnalyticsLogger.hasStoragePermission(activity)) {
                    activity.showAdThenLoad();
                } else {
                    AnalyticsLogger.requestStoragePermission(activity);
                }
                break;
            }
            case 28: {
                FilesActivity activity = (FilesActivity) y;
                File file = (File) ((FileAdapter) x).items.get(position);
                DocumentActivity.w(activity, Uri.fromFile(file), null);
                break;
            }
            default: {
                HomeFragment fragment = (HomeFragment) y;
                fragment.selectedIndex = position;
                fragment.pendingFile = (RecentFile) ((FileAdapter) x).items.get(position);
                if (AnalyticsLogger.hasStoragePermission(fragment.getActivity())) {
                    fragment.showInterstitialThenOpen();
                } else {
                    AnalyticsLogger.requestStoragePermission(fragment.getActivity());
                }
                break;
            }
        }
    }
}
