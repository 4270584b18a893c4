package com.soldebex.pdf;

import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.OverScroller;
import app.util2.MessageHandler;
import com.soldebex.common.PDFNetException;
import com.soldebex.filters.viewFilter;
import render.RenderThread;
import com.soldebex.sdf.DictIterator;
import com.soldebex.sdf.Obj;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class PDFViewCtrl extends ViewGroup {
    public final MessageHandler messageHandler;

    public ArrayList scrollListeners;
    public PDFDoc document;

    public final ReentrantLock docLock;
    public final TileCache tileCache;

    public long docHandle;
    public int verticalOffset;
    public int currentPage;
    public int lastHorizontalScroll;
    public boolean isHorizontalLayout;
    public float baseZoom;
    public float mMinZoom;
    public PageRefViewMode defaultPageRefViewMode;
    public int backgroundArgb;
    public viewFilter fileFilter;
    public final RenderThread mTileCache;
    public float lastTouchY;
    public final OverScroller flingScroller;
    public final OverScroller scroller;
    public final OverScroller edgeScroller;
    public boolean doubleTapInProgress;
    public static boolean debugDrawBounds;
    public boolean builtInSliding;

    public class RenderCallback {
        private void CreateTileProc(PDFViewCtrl viewCtrl,
                                    int[] bits, int width, int height,
                                    int docid, int pageno, int zoom100,
                                    long tileno, boolean dark, boolean bPersistent,
                                    int rotation, boolean bTransparent, int backColor,
                                    int gamma, int bigOffsx, int bigOffsy,
                                    int matxa, int matxb) {
            // Intentionally empty.
        }

        private void RemoveTileProc(int page, long id, int docid, int gen) {
            // Callbacks from this entry point always use mode 0, the request path.
            removeTileProc(page, id, docid, gen, 0);
        }

        @SuppressWarnings("unused")
        private void OnRequestRenderInWorkerThreadCallback() {
            // Intentionally empty.
        }

        private void ThumbAsyncHandlerProc(int pageno, boolean bCreate, int[] bits, int width, int height) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(messageHandler);

            // A message is posted only when a thumbnail was created. The handler receives pageno,
            // bits, width and height in that order and depends on it.
            if (bCreate) {
                Vector objs = new Vector();
                objs.add(pageno);
                objs.add(bits);
                objs.add(width);
                objs.add(height);

                msg.obj = objs;
                msg.sendToTarget();
            }
        }

        private void removeTileProc(final int page, final long id, final int docid,
                                    final int gen, final int mode) {
            // Everything below runs under docLock. The early returns still release it through the
            // finally block.
            docLock.lock();

            boolean doCancel = false;
            try {
                // Mode 0 records a render request and its sequence. Mode 1 is a cancel and is
                // filtered by sequence first.
                if (mode == 0) {
                    tileCache.requestPending = true;
                    tileCache.lastRequestedSequence = gen;
                } else if (mode == 1) {
                    // a cancel only goes ahead if its sequence is not older than the last canceled one
                    doCancel = gen - tileCache.lastCanceledSequence >= 0;
                    // The subtraction keeps this comparison correct when sequence numbers wrap
                    // around int. For example, with lastCanceledSequence at Integer.MAX_VALUE and
                    // gen at Integer.MIN_VALUE, the difference wraps to 1, so gen counts as newer.
                    if (!doCancel)
                        return;
                    tileCache.lastCanceledSequence = gen;
                }

                // A positive docid with no tile id removes the thumbnail keyed by that docid. The
                // pooled bitmap is recycled before the entry is dropped.
                if (docid > 0 && id <= 0) {
                    try {
                        ThumbEntry thumb = (ThumbEntry) ((SparseArray) mTileCache.thumbs).get(docid);
                        if (thumb != null)
                            BitmapPool.INSTANCE.recycle(thumb.bitmap);
                        ((SparseArray) mTileCache.thumbs).remove(docid);
                        if (debugDrawBounds)
                            Log.i("TILES", String.format("Removing thumb - id %d, thumb count %d, doc %s", docid, ((SparseArray) mTileCache.thumbs).size(), document.getDescription()));
                    } catch (Exception e) {
                        Log.e("TILES", "Error in remove tile proc!!!! " + e.toString());
                    }
                } else {
                    try {
                        // While the cache reports itself busy for this mode, nothing is removed.
                        if (tileCache.isBusy(mode)) {
                            return;
                        }

                        // Negative page and id together mean every page is cleared. A cancel also
                        // records its sequence so older cancels are rejected afterwards.
                        if (page < 0 && id < 0) {
                            if (debugDrawBounds)
                                Log.i("TILES", String.format("Removing all tiles - sequence %d, doc %s", gen, document.getDescription()));
                            tileCache.removeAllPages(mode);
                            if (mode == 1)
                                tileCache.lastCanceledSequence = gen;
                        } else if (page < 0 && id >= 0 && docid > 0) {
                            // With no page but a known tile and doc, the tile is removed only for
                            // a cancel.
                            if (mode == 1)
                                tileCache.removeTile(docid, id, gen, mode);
                        } else if (page > 0 && id < 0) {
                            double[] pages = getPageRectsOnCanvas(page);
                            // The rects come in groups of five doubles, and the first value of
                            // each group is taken as the page number.
                            for (int i = 0, pagesLen = pages.length; i < pagesLen; i += 5) {
                                if (debugDrawBounds)
                                    Log.i("TILES", String.format("Removing page %d - sequence %d, doc %s", (int) pages[i], gen, document.getDescription()));
                                tileCache.removePage((int) pages[i], mode);
                            }
                        } else if (page >= 0 && id >= 0) {
                            tileCache.removeTile(docid, id, gen, mode);

                            if (debugDrawBounds) {
                                int tileCount = 0;
                                SparseArray<PageTiles> pageTiles = tileCache.pageTiles;
                                for (int i = 0, pagesLen = pageTiles.size(); i < pagesLen; ++i) {
                                    tileCount += pageTiles.get(pageTiles.keyAt(i)).tiles.size();
                                }
                                Log.i("TILES", String.format("Removing page %d - id %d, sequence %d, tile count %d, doc %s", docid, id, gen, tileCount, document.getDescription()));
                            }
                        }
                    } catch (Exception e) {
                        Log.e("TILES", "Error in remove tile proc!!!! " + e.toString());
                    }
                }
            } finally {
                docLock.unlock();
            }
        }
    }

    public static class PrivateDownloader {
        /**
         * The request and response dictionaries arrive as native handles. A zero handle means
         * there is nothing to read or to answer, so the call returns at once.
         */
        public static void partDownloadRequested(long reqHandle, long respHandle) {
            if (reqHandle == 0 || respHandle == 0)
                return;

            Obj rObj = Obj.fromHandle(reqHandle, null);
            Obj fObj = Obj.fromHandle(respHandle, null);

            byte[] reqBody = null;
            Boolean reqReceive = false;
            String errMsg = "";

            HttpURLConnection con = null;

            try {
                Obj urlObj = rObj.find("url");
                if (urlObj == null)
                    return;
                String url = urlObj.getAsString();
                String method = rObj.find("method").getAsString();

                URL endpoint = new URL(url);
                con = (HttpURLConnection) endpoint.openConnection();

                if (method.equalsIgnoreCase("head")) {
                    con.setRequestMethod("HEAD");
                } else if (method.equalsIgnoreCase("get")) {
                    con.setRequestMethod("GET");
                    reqReceive = true;
                } else if (method.equalsIgnoreCase("post")) {
                    con.setRequestMethod("POST");
                    reqReceive = true;

                    con.setDoOutput(true);
                } else {
                    // Any other method is refused before a request is sent.
                    fObj.putString("message", "Unsupported HTTP Method called");
                    return;
                }

                // Request headers must be set before the output stream or the response code is
                // requested, because either of those opens the connection.
                Obj pobj = rObj.find("headers");
                if (null != pobj) {
                    DictIterator pitr = pobj.getDictIterator();
                    for (; pitr.hasNext(); pitr.next()) {
                        String key = pitr.key().getName();
                        String value = pitr.value().getAsString();
                        con.setRequestProperty(key, value);
                    }
                }

                Obj bobj = rObj.find("body");
                if (null != bobj) {
                    reqBody = Obj.GetBuffer(bobj.handle);

                    // The fixed length has to be set before getOutputStream(). It sends the body
                    // with a Content-Length instead of chunked encoding.
                    con.setFixedLengthStreamingMode(reqBody.length);

                    try (OutputStream os = new BufferedOutputStream(con.getOutputStream())) {
                        os.write(reqBody);
                        os.flush();
                    }
                }

                int statusCode = con.getResponseCode();
                fObj.putNumber("status", statusCode);

                Obj headobj = fObj.putDict("headers");
                Map<String, List<String>> hmap = con.getHeaderFields();
                for (Map.Entry<String, List<String>> map : hmap.entrySet()) {
                    String hkey = map.getKey();
                    // getHeaderField returns only one value for the key, so each header with
                    // several values is stored as a single string.
                    String hval = con.getHeaderField(hkey);
                    headobj.putString(hkey, hval);
                }

                byte[] rec_body = null;

                if (reqReceive) {
                    // The body is read only for 200 and 206. For other statuses only the status
                    // and headers are reported.
                    if ((statusCode == 200 || statusCode == 206)) {
                        int length = con.getContentLength();

                        // A known length is read exactly. An unknown length (-1) is read until the
                        // stream ends.
                        if (length > 0) {
                            try (InputStream in = con.getInputStream()) {
                                rec_body = readExactly(in, length);
                            }
                        } else {
                            try (InputStream rs = con.getInputStream()) {
                                byte[] data = new byte[1024];
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                                int nRead;

                                while ((nRead = rs.read(data)) != -1) {
                                    buffer.write(data, 0, nRead);
                                }
                                rec_body = buffer.toByteArray();
                            }
                        }

                    }

                    if (null != rec_body) {
                        Obj.PutString(fObj.handle, "response_body", rec_body);
                        fObj.putNumber("response_length", rec_body.length);
                    }
                }

            } catch (IOException ioe) {
                // After an I/O failure the server's error body, if any, becomes the message.
                if (null != con) {
                    errMsg = readStreamToString(con.getErrorStream());
                    Log.e("PDFNet", errMsg);
                }
            } catch (Exception e) {
                errMsg = e.getMessage();
                if (errMsg != null)
                    Log.e("PDFNet", errMsg);
            } finally {
                if (null != con)
                    con.disconnect();

                try {
                    // A non-empty errMsg overwrites any status already stored with 400. An empty
                    // errMsg means success.
                    if (null != errMsg && errMsg.length() > 0) {
                        fObj.putNumber("status", 400.0);
                        fObj.putString("message", errMsg);
                    }
                } catch (Exception emsg) {
                    String message = emsg.getMessage();
                    if (null != message) {
                        Log.e("PDFNet", emsg.getMessage() + "\n" + message);
                    }
                }
            }
        }

        /**
         * Reads exactly length bytes or throws EOFException if the stream ends first. For example,
         * a length of 100000 starts the buffer at 8192 bytes and reads at most 8192 bytes per
         * call, with the last read of 1696 bytes.
         */
        private static byte[] readExactly(InputStream in, int length) throws IOException {
            byte[] data = new byte[8192];
            // The starting capacity is capped at the chunk size, so a large declared length does
            // not allocate its full size up front.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, data.length));
            int remaining = length;
            while (remaining > 0) {
                int nRead = in.read(data, 0, Math.min(data.length, remaining));
                if (nRead == -1)
                    throw new EOFException();
                buffer.write(data, 0, nRead);
                remaining -= nRead;
            }
            return buffer.toByteArray();
        }
    }

    /**
     * Holds the rectangle and URL of a link.
     */
    public static class LinkInfo {
        private double mX1 = 0.0;

        private double mX2 = 0.0;

        private double mY1 = 0.0;

        private double mY2 = 0.0;

        private String mUrl = "";

        private LinkInfo() {

        }

        /**
         * @return the rectangular boundary of the link, or null if it cannot be created.
         */
        public Rect getRect() {
            try {
                return new Rect(mX1, mY1, mX2, mY2);
            } catch (PDFNetException e) {
                return null;
            }
        }

        /**
         * @return the URL of the link.
         */
        public String getURL() {
            return mUrl;
        }
    }
}
