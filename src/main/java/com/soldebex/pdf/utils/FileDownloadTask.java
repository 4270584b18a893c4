/*
 * Fetches a URL and reports the outcome to a DocumentFragment, either by saving the response body
 * to a file or by reading only the response's content type. doInBackground calls performRequest,
 * and onPostExecute passes its Boolean result to handleResult; the mode chosen by the constructor
 * picks the branch at each step. The fields change role with the mode. In a download, target is
 * the destination File and contentType carries the FragmentHolder; in a lookup, target is the
 * TripleHolder and contentType receives the server's Content-Type string. Every entry of the
 * headers JSON object whose value passes the g2_2.C0 check is copied onto the request before it is
 * sent.
 */
package com.soldebex.pdf.utils;

import android.app.Dialog;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import app.bookmark.DocumentFragment;
import app.bookmark.FragmentHolder;
import holder.TripleHolder;
import fileio.StreamUtils;

import org.json.JSONObject;

// Mode 0 downloads the url into the target file; mode 1 only asks the server for the content type with HEAD.
public final class FileDownloadTask extends FragmentAsyncTask
{
	/**
	 * Set to 0 by the download constructor and to 1 by the lookup constructor; every switch sends
	 * any value other than 0 down the lookup branch.
	 */
	public final int mode;
	public final String url;
	/**
	 * handleResult casts this back to File or TripleHolder according to mode, so the two must stay
	 * paired as the constructors set them.
	 */
	public final Object target;
	public final JSONObject headers;
	/**
	 * Not final because performRequest overwrites it in mode 1; until then it is null there, while
	 * in mode 0 it keeps the FragmentHolder for the whole task.
	 */
	public Object contentType;

    public FileDownloadTask(androidx.fragment.app.FragmentActivity fragment, FragmentHolder holder, String url, JSONObject headers, File target)
    {
             super(fragment);
             this.mode = 0;
             this.url = url;
             this.target = target;
             this.contentType = holder;
             this.headers = headers;
         }

    /**
     * contentType is left null here and is filled only if the HEAD request completes.
     */
    public FileDownloadTask(androidx.fragment.app.FragmentActivity fragment, TripleHolder holder, String url, JSONObject headers)
    {
             super(fragment);
             this.mode = 1;
             this.url = url;
             this.target = holder;
             this.headers = headers;
         }

    /**
     * In mode 0 the progress dialog is closed first, on both success and failure; then a failure
     * moves the fragment to state 1 and a success opens the saved file by its absolute path.
     */
    public final void handleResult(Boolean success)
    {
             switch (this.mode) {
                 case 0: {
                     FragmentHolder holder = (FragmentHolder)this.contentType;
                     File file = (File)this.target;
                     DocumentFragment fragment = holder.fragment;
                     Dialog progressDialog = fragment.progressDialog;
                     if (progressDialog != null && progressDialog.isShowing()) {
                         fragment.progressDialog.dismiss();
                     }
                     if (!success) {
                         fragment.state = 1;
                         fragment.setState(1);
                         return;
                     }
                     fragment.openFile(file.getAbsolutePath(), false);
                     return;
                 }
                 default: {
                     TripleHolder holder = (TripleHolder)this.target;
                     String type = (String)this.contentType;
                     // A failed request and a response with no Content-Type header both reach the
                     // call below the if, with a null extension and false.
                     if (success && type != null) {
                         // The type counts as supported when it is in either list.
                         boolean supported = false;
                         String[] primaryTypes = MimeTypes.PRIMARY_TYPES;
                         // Only the first 8 entries are checked. Parameters such as
                         // "; charset=..." are dropped before matching.
                         type = type.split(";")[0].trim();
                         for (int i = 0; i < 8 && !supported; i++) {
                             if (type.equalsIgnoreCase(primaryTypes[i])) {
                                 supported = true;
                             }
                         }
                         if (!supported) {
                             String[] secondaryTypes = MimeTypes.SECONDARY_TYPES;
                             for (int i = 0; i < 6 && !supported; i++) {
                                 if (type.equalsIgnoreCase(secondaryTypes[i])) {
                                     supported = true;
                                 }
                             }
                         }
                         // Computed whether or not the type is supported; MimeTypeMap returns null
                         // for a type it does not know.
                         String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                         ((DocumentFragment)holder.third).onContentTypeResolved((String)holder.first, (String)holder.second, extension, supported);
                         return;
                     }
                     ((DocumentFragment)holder.third).onContentTypeResolved((String)holder.first, (String)holder.second, null, false);
                     return;
                 }
             }
         }

	/**
	 * Returns TRUE only when the request completes without an IOException; a malformed URL or an
	 * I/O failure gives FALSE, and other runtime exceptions propagate to the caller.
	 */
	public final Boolean performRequest()
	{
	    switch (this.mode) {
	        case 0: {
	            HttpURLConnection connection = null;
	            try {
	                // openConnection does not contact the server yet, so request headers can still
	                // be added until getInputStream or getContentType starts the exchange.
	                connection = (HttpURLConnection) new URL(this.url).openConnection();
	                if (this.headers != null) {
	                    Iterator<String> iterator = this.headers.keys();
	                    while (iterator.hasNext()) {
	                        String key = iterator.next();
	                        String value = this.headers.optString(key);
	                        if (!g2_2.C0(value)) {
	                            connection.setRequestProperty(key, value);
	                        }
	                    }
	                }
	                // Try-with-resources closes the input stream and then the output stream, even
	                // when the copy throws.
	                try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream((File) this.target));
	                     InputStream inputStream = connection.getInputStream()) {
	                    StreamUtils.copy(inputStream, outputStream);
	                }
	                return Boolean.TRUE;
	            } catch (MalformedURLException malformedUrlException) {
	                return Boolean.FALSE;
	            } catch (IOException ioException) {
	                return Boolean.FALSE;
	            } finally {
	                // The finally block runs after either return, so the connection is released on
	                // success and on failure.
	                if (connection != null) {
	                    connection.disconnect();
	                }
	            }
	        }
	        default: {
	            HttpURLConnection connection = null;
	            try {
	                connection = (HttpURLConnection) new URL(this.url).openConnection();
	                // HEAD asks for headers only, so no body is transferred for the lookup.
	                connection.setRequestMethod("HEAD");
	                if (this.headers != null) {
	                    Iterator<String> iterator = this.headers.keys();
	                    while (iterator.hasNext()) {
	                        String key = iterator.next();
	                        String value = this.headers.optString(key);
	                        if (!g2_2.C0(value)) {
	                            connection.setRequestProperty(key, value);
	                        }
	                    }
	                }
	                // HttpURLConnection returns null here when the response has no Content-Type
	                // header, which handleResult treats like a failure.
	                this.contentType = connection.getContentType();
	                return Boolean.TRUE;
	            } catch (MalformedURLException malformedUrlException) {
	                return Boolean.FALSE;
	            } catch (IOException ioException) {
	                return Boolean.FALSE;
	            } finally {
	                if (connection != null) {
	                    connection.disconnect();
	                }
	            }
	        }
	    }
	}

	@Override
	public final Object doInBackground(Object[] params)
	{
	    switch (this.mode) {
	        case 0:
	            return performRequest();
	        default:
	            return performRequest();
	    }
	}

	@Override
	public final void onPostExecute(Object result)
	{
	    switch (this.mode) {
	        case 0:
	            handleResult((Boolean) result);
	            return;
	        default:
	            handleResult((Boolean) result);
	            return;
	    }
	}
}
