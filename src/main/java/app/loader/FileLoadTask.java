/*
 * Runs one of three background jobs, chosen by mode, and hands the result to the UI thread. The
 * first builds an ad page URL for a WebView, the second reads favourites joined with their
 * recent-file rows, and the third reads all recent files. doInBackground returns either a URL
 * string or a list from loadFiles, and onPostExecute sends that value to WebView.loadUrl or to
 * showResults. Every method casts target to the class that mode implies, so the object passed at
 * construction must match the mode, or the cast throws ClassCastException.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filelist.FileAdapter;
import app.files3.HomeFragment;
import app.print.PrintUtils;

import utils.AnnotUtils;

import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.pf1;
import com.google.android.gms.internal.ads.qf1;
import com.google.android.gms.internal.measurement.u_2;
import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.persistent.AppDatabase;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.dradano.allfilesreader.persistent.FavouriteEntity;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.dradano.allfilesreader.persistent.RecentFileDao_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import database.SqlDatabase;
import database.SqlQuery;
import collection.LongMap;

public final class FileLoadTask extends AsyncTask {
   public final int mode;   // 0 = AdUrlLoader, 1 = FavouritesActivity, otherwise HomeFragment
   /**
    * Cast on every use to the class named by mode; it is read on the worker thread and written
    * through on the UI thread.
    */
   public final Object target;

   /**
    * Fixes mode to 0, so doInBackground takes the URL-building branch and onPostExecute expects a
    * String.
    */
   public FileLoadTask(AdUrlLoader adUrlLoader) {
      this.mode = 0;
      this.target = adUrlLoader;
   }

   /**
    * Accepts any mode; any value other than 0 or 1 falls through to the HomeFragment branches.
    */
   public FileLoadTask(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object doInBackground(Object[] objects) {
      switch (this.mode) {
         case 0: {
            // Waits at most one second for the ad info future; on timeout, interruption or failure
            // it only logs, so adInfo keeps whatever it held before, possibly null.
            try {
               AdUrlLoader adUrlLoader = (AdUrlLoader) this.target;
               adUrlLoader.adInfo = (pf1) adUrlLoader.adInfoFuture
                  .get(1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
               AnnotUtils.logError("", e);
            }
            AdUrlLoader adUrlLoader2 = (AdUrlLoader) this.target;
            Uri.Builder builder = new Uri.Builder();
            // The path comes from hl.d.n(), then query, pubId and every entry of the y map are
            // added as query parameters in iteration order.
            builder.scheme("https://").appendEncodedPath((String) hl.d.n());
            androidx.fragment.app.g_2 queryParams = adUrlLoader2.params;
            builder.appendQueryParameter("query", (String) queryParams.z);
            builder.appendQueryParameter("pubId", (String) queryParams.x);
            Map map = (Map) queryParams.y;
            Iterator iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
               String s = (String) iterator.next();
               builder.appendQueryParameter(s, (String) map.get(s));
            }

            Uri build = builder.build();
            pf1 pf12 = adUrlLoader2.adInfo;
            Uri build2;
            // When ad info is present, the built URI is passed through pf1.c together with data
            // from the context. If that throws qf1, or no ad info arrived in time, the plain URI
            // is used instead.
            if (pf12 != null) {
               try {
                  build2 = pf1.c(build, pf12.b.g(adUrlLoader2.context));
               } catch (qf1 qf1) {
                  AnnotUtils.logError("Unable to process ad data", qf1);
                  build2 = build;
               }
            } else {
               build2 = build;
            }
            String baseUrl = adUrlLoader2.getBaseUrl();
            String encodedQuery = build2.getEncodedQuery();
            // The capacity is the base length plus one for '#' plus the query length; for example
            // a base of 9 characters and the query a=b give 13. String.valueOf turns a null into
            // "null", so a null part still counts as 4.
            int length = String.valueOf(baseUrl).length();
            int length1 = String.valueOf(encodedQuery).length();
            // The result is baseUrl#query, so the parameters travel in the fragment part of the
            // URL.
            return PrintUtils.appendAllTo(new StringBuilder(length + 1 + length1),
               baseUrl, "#", encodedQuery);
         }
         case 1: {
            return loadFiles();
         }
         default: {
            return loadFiles();
         }
      }
   }

   /**
    * Runs on the UI thread after doInBackground; its switch mirrors the one there, so the object's
    * runtime type follows from mode.
    */
   @Override
   public final void onPostExecute(Object object) {
      switch (this.mode) {
         case 0: {
            String string = (String) object;
            WebView webView = ((AdUrlLoader) this.target).webView;
            // Skips loading when the loader has no WebView or no URL was produced, which avoids a
            // null dereference.
            if (webView != null && string != null) {
               webView.loadUrl(string);
            }
            break;
         }
         case 1: {
            showResults((List) object);
            break;
         }
         default: {
            showResults((List) object);
            break;
         }
      }
   }

   /**
    * Mode 1 returns favourites, newest Favourite.id first, and any other mode returns recent
    * files, highest id first. Both read synchronously on the calling thread, which is the
    * AsyncTask worker here.
    */
   public final ArrayList loadFiles() {
      switch (this.mode) {
         case 1: {
            final AppDatabase db = AppDatabase.getInstance(((FavouritesActivity) this.target).getApplicationContext());
            FavouriteDao2 dao = db.favouriteDao();
            // Acquires the query with zero bind arguments; the inner finally block releases it
            // after the cursor closes.
            final SqlQuery acquire = SqlQuery.acquire(0, "SELECT * FROM RecentFile, Favourite WHERE RecentFile.id = Favourite.recent_file_id order by Favourite.id desc");
            ((SqlDatabase) dao.database).assertNotSuspendingTransaction();
            ((SqlDatabase) dao.database).beginTransaction();

            ArrayList list;
            try {
               Cursor cursor = AnnotUtils.query((SqlDatabase) dao.database, acquire, true);

               LongMap longMap;
               try {
                  int columnIndexOrThrow = AnnotUtils.getColumnIndexOrThrow(cursor, "id");
                  int columnIndexOrThrow3 = AnnotUtils.getColumnIndexOrThrow(cursor, "recent_file_id");
                  longMap = new LongMap();

                  // First pass, which only collects the distinct recent_file_id keys with null
                  // placeholder values; rows whose key is null are skipped.
                  while (cursor.moveToNext()) {
                     if (!cursor.isNull(columnIndexOrThrow3)) {
                        longMap.put(cursor.getLong(columnIndexOrThrow3), null);
                     }
                  }

                  // Rewinds to before the first row so the second pass sees every row again.
                  // Without this, moveToNext would return false right away and the list would stay
                  // empty.
                  cursor.moveToPosition(-1);
                  // The key map goes to fetchRecentFiles; the second pass then reads its values by
                  // key.
                  dao.fetchRecentFiles(longMap);
                  ArrayList arrayList = new ArrayList(cursor.getCount());

                  while (true) {
                     // The success mark is set only after every row is read. If an exception
                     // escapes earlier, endTransaction in the outer finally runs without it.
                     if (!cursor.moveToNext()) {
                        ((SqlDatabase) dao.database).setTransactionSuccessful();
                        list = arrayList;
                        break;
                     }

                     RecentFile recentFile2;
                     // A row with both columns null gets a FavouriteEntity whose recentFile is
                     // null, rather than being dropped, so the list length always equals the row
                     // count.
                     if (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow3)) {
                        recentFile2 = null;
                     } else {
                        if (!cursor.isNull(columnIndexOrThrow3)) {
                           cursor.getInt(columnIndexOrThrow3);
                        }

                        if (!cursor.isNull(columnIndexOrThrow)) {
                           cursor.getInt(columnIndexOrThrow);
                        }

                        if (!cursor.isNull(columnIndexOrThrow3)) {
                           // Looks up the RecentFile by key and falls back to null when the map
                           // has no value for it.
                           recentFile2 = (RecentFile) longMap.get(cursor.getLong(columnIndexOrThrow3), null);
                        } else {
                           recentFile2 = null;
                        }
                     }

                     FavouriteEntity favouriteEntity = new FavouriteEntity();
                     favouriteEntity.recentFile = recentFile2;
                     arrayList.add(favouriteEntity);
                  }
               } finally {
                  cursor.close();
                  acquire.release();
               }
            } finally {
               ((SqlDatabase) dao.database).endTransaction();
            }

            return list;
         }
         default: {
            HomeFragment fragment = ((HomeFragment) this.target);
            Context context = fragment.P();
            // Returns an empty list without touching the database when P() gives no context;
            // showResults then takes its empty-list branch.
            if (context == null) {
               return new ArrayList();
            }
            AppDatabase db = AppDatabase.getInstance(context.getApplicationContext());
            final RecentFileDao_Impl impl = db.recentFileDao();
            final SqlQuery acquire = SqlQuery.acquire(0, "SELECT * FROM RecentFile order by id desc");
            ((SqlDatabase) impl.host).assertNotSuspendingTransaction();
            // The third argument is false here but true in the favourites query, and unlike that
            // branch this read opens no transaction.
            final Cursor cursor = AnnotUtils.query((SqlDatabase) impl.host, acquire, false);

            try {
               int columnIndexOrThrow = AnnotUtils.getColumnIndexOrThrow(cursor, "id");
               int columnIndexOrThrow2 = AnnotUtils.getColumnIndexOrThrow(cursor, "path");
               int columnIndexOrThrow3 = AnnotUtils.getColumnIndexOrThrow(cursor, "is_file");
               int columnIndexOrThrow4 = AnnotUtils.getColumnIndexOrThrow(cursor, "file_name");
               ArrayList arrayList = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String path;
                  if (cursor.isNull(columnIndexOrThrow2)) {
                     path = null;
                  } else {
                     path = cursor.getString(columnIndexOrThrow2);
                  }

                  // Any nonzero is_file value, not only 1, counts as true.
                  boolean isFile = cursor.getInt(columnIndexOrThrow3) != 0;
                  String fileName;
                  if (cursor.isNull(columnIndexOrThrow4)) {
                     fileName = null;
                  } else {
                     fileName = cursor.getString(columnIndexOrThrow4);
                  }

                  RecentFile file2 = new RecentFile(path, fileName, isFile);
                  // A null id is kept as null instead of being read as 0.
                  if (cursor.isNull(columnIndexOrThrow)) {
                     file2.id = null;
                  } else {
                     file2.id = cursor.getInt(columnIndexOrThrow);
                  }

                  arrayList.add(file2);
               }

               return arrayList;
            } finally {
               cursor.close();
               acquire.release();
            }
         }
      }
   }

   /**
    * Called from onPostExecute, so it runs on the UI thread. Both branches handle a null list the
    * same way as an empty one.
    */
   public final void showResults(List list) {
      switch (this.mode) {
         case 1: {
            // This is AsyncTask's own onPostExecute, not this class's override, so it does not
            // route back into showResults.
            super.onPostExecute(list);
            if (list != null && list.size() > 0) {
               FavouritesActivity activity = (FavouritesActivity) this.target;
               // The true flag is passed for a non-empty result and false in the else branch; the
               // trailing integer picks 5 here and 6 for the home fragment.
               activity.runOnUiThread(new PageCacheEntry(activity, true, 5));
               // Orientation 1 with reverse false gives a vertical list drawn in the order
               // loadFiles returned.
               LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, 1, false);
               activity.recyclerView.setLayoutManager(mLayoutManager);
               // Favourites and home build FileAdapter with different second arguments, 0 here and
               // 2 below, and the listener integers differ in the same way, 27 against 29.
               activity.adapter = new FileAdapter(list, 0);
               activity.recyclerView.setAdapter(activity.adapter);
               // The listener is attached after setAdapter, to the same adapter instance the
               // recycler view now holds.
               activity.adapter.listener = new u_2(activity, activity.adapter, 27);
            } else {
               FavouritesActivity activity = (FavouritesActivity) this.target;
               activity.runOnUiThread(new PageCacheEntry(activity, false, 5));
            }
            break;
         }
         default: {
            super.onPostExecute(list);
            if (list != null && list.size() > 0) {
               HomeFragment fragment = ((HomeFragment) this.target);
               // The runOnUiThread call is guarded by a null check on P(), unlike the favourites
               // branch, which calls the activity directly.
               if (fragment.P() != null) {
                  fragment.P().runOnUiThread(new PageCacheEntry(fragment, true, 6));
               }

               fragment.P();
               final LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.P(), 1, false);
               fragment.recyclerView.setLayoutManager(mLayoutManager);
               fragment.P();
               fragment.fileAdapter = new FileAdapter(list, 2);
               fragment.recyclerView.setAdapter(fragment.fileAdapter);
               fragment.fileAdapter.listener = new u_2(fragment, fragment.fileAdapter, 29);
            } else {
               // The cast to HomeFragment is stored as w_2, whose P() must expose runOnUiThread as
               // used below.
               w_2 fragment = ((HomeFragment) this.target);
               if (fragment.P() != null) {
                  fragment.P().runOnUiThread(new PageCacheEntry(fragment, false, 6));
               }
            }
            break;
         }
      }
   }
}
