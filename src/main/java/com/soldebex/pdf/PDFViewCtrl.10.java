package com.soldebex.pdf;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Debug;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.OverScroller;
import app.util2.MessageHandler;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;
import thumbnails.ThumbnailCache;
import util.Messages;

public class PDFViewCtrl extends ViewGroup {
    public static boolean J3;
    public static boolean K3;
    public int J;
    public int K;
    public boolean Q;
    public ArrayList d2;
    public ArrayList e2;
    public h0_2 k2;
    public float t1;
    public com.soldebex.filters.b_2 x;
    public final ReentrantLock D;
    public final ReentrantLock E;
    public final SparseArray g0;
    public int d1;
    public int e1;
    public boolean A2;
    public int R2;
    public float d3;
    public float e3;
    public final MessageHandler p3;
    public final MessageHandler q3;
    public final MessageHandler r3;
    public final MessageHandler u3;
    public final MessageHandler z3;
    public final MessageHandler A3;
    public final MessageHandler B3;
    public final MessageHandler D3;
    public boolean j0;
    public final int k0;
    public boolean o0;
    public boolean w0;
    public boolean U;
    public c0_2 g2;
    public double z1;
    public final ArrayList h0;
    public int T;
    public final m1_2 F;
    public final ThumbnailCache G;
    public final OverScroller z;
    public final OverScroller A;
    public final n1_2 C;
    public long l3;

    /**
     * Does nothing while l3 is 0 or A2 is set. After a failure t1() runs and the request is
     * retried once, reading l3 again instead of reusing impl. A second failure is only logged, and
     * only when it has a message.
     */
    public final void z1() {
        long impl = this.l3;
        if (impl != 0L && !A2) {
            try {
                RequestRender(impl);
            } catch (Exception e) {
                Log.e("PDFNet", "RR1 " + e.getMessage());
                t1();
                try {
                    RequestRender(this.l3);
                } catch (Exception e2) {
                    if (e2.getMessage() != null) {
                        Log.e("PDFNet", "RR2 " + e2.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Its methods move render results into the caches while holding D, and forward other events to
     * the view's handlers as messages.
     */
    public class RenderCallback {
        private static final int ANNOT_OPERATION_NORMAL_ANNOT_BITMAP = 1;
        private static final int ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP = 2;
        private static final int ANNOT_OPERATION_NORMAL_ANNOT_VECTOR = 3;
        private static final int ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR = 4;
        private static final int ANNOT_OPERATION_RESIZE_ANNOT_BITMAP = 128;
        private static final int ANNOT_OPERATION_REMOVE_ANNOT_BITMAP = 129;
        private static final int ANNOT_OPERATION_CLEAR_ALL_ANNOT_BITMAPS = 130;
        private static final int ANNOT_OPERATION_ANNOT_RENDERS_COMPLETE = 131;
        private static final int ANNOT_OPERATION_REINDEX_ANNOT_BITMAP = 132;

        private static final int TILE_TYPE_FINAL_RENDER = 0;
        private static final int TILE_TYPE_PROGRESSIVE_RENDER = 1;
        private static final int TILE_TYPE_OFFSCREEN_RENDER = 2;
        private static final int TILE_TYPE_LOW_RES_PREVIEW = 3;

        @SuppressLint("DefaultLocale")
        private void AnnotBitmapProc(PDFViewCtrl ctrl, int operation, int[] buffer,
                                     int width, int height, int pixelSize,
                                     int page_num, int annot_index, long key, long canvas_x, long canvas_y,
                                     int scaled_width, int scaled_height, int num_components, int requestID) {

            if (J3) {
                Log.d("annotlayer", "operation: " + operation);
                Log.d("annotlayer", String.format("w: %d, h: %d, pg: %d", width, height, page_num));
                Log.d("annotlayer", String.format("annot_index %d, key %d, x: %d, y: %d, xOff: %d, yOff: %d",
                        annot_index, key, canvas_x, canvas_y, scaled_width, scaled_height));
            }

            // Codes 128 and above change or clear what is already cached; codes 1 to 4 deliver new
            // annotation content.
            if (operation == ANNOT_OPERATION_RESIZE_ANNOT_BITMAP) {
                // ignore results of an older request
                boolean shouldAdd = requestID - F.f >= 0;
                if (shouldAdd) {
                    F.f = requestID;
                } else {
                    return;
                }

                D.lock();
                try {
                    F.d(key, page_num, scaled_width, scaled_height, (int) canvas_x, (int) canvas_y, width, height);
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                    return;
                } finally {
                    D.unlock();
                }
                return;
            } else if (operation == ANNOT_OPERATION_REINDEX_ANNOT_BITMAP) {
                // ignore results of an older request
                boolean shouldAdd = requestID - F.f >= 0;
                if (shouldAdd) {
                    F.f = requestID;
                } else {
                    return;
                }
                D.lock();
                try {
                    m1_2 cache = F;
                    if (page_num >= 0 && key >= 0L) {
                        j1_2 tile = cache.a(key, page_num, 1);
                        if (tile != null) {
                            // For this operation the width argument holds the new value for
                            // tile.m, not a pixel width. The tile is then put back into the map
                            // under itself.
                            tile.m = width;
                            cache.i(page_num, 1).a.put(tile, tile);
                        }
                    }
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                    return;
                } finally {
                    D.unlock();
                }
                return;
            } else if (operation == ANNOT_OPERATION_REMOVE_ANNOT_BITMAP) {
                removeTileProc(-1, key, page_num, requestID, 1);
                return;
            } else if (operation == ANNOT_OPERATION_CLEAR_ALL_ANNOT_BITMAPS) {
                removeTileProc(-1, -1L, -1, requestID, 1);
                return;
            } else if (operation == ANNOT_OPERATION_ANNOT_RENDERS_COMPLETE) {
                q3.sendEmptyMessage(0);
                postInvalidate();
                return;
            } else {
                // While U is set, new annotation content is dropped and nothing is cached.
                if (U) {
                    if (K3) {
                        PDFViewCtrl.i(4, String.format("Ignore annotation %d due to out of memory", annot_index),
                                PDFViewCtrl.d(false));
                    } else {
                        Log.e("PDFNet", String.format("Ignore annotation %d due to out of memory", annot_index));
                    }
                    return;
                }

                if (w0() && page_num >= J && page_num <= K) {
                    return;
                }
                if (buffer == null || buffer.length == 0) {
                    if (K3) {
                        PDFViewCtrl.i(4, String.format("Null buffer, will invoke purge memory", annot_index),
                                PDFViewCtrl.d(false));
                    } else {
                        Log.e("PDFNet", "not enough memory to allocate the bitmap");
                    }
                    r3.trigger();
                    return;
                }

                a_2 tileBitmap = null;
                Bitmap bmp = null;
                // Bitmap operations copy pixels into a Bitmap; vector operations keep the raw
                // buffer, so bmp stays null for them.
                if (operation == ANNOT_OPERATION_NORMAL_ANNOT_BITMAP
                        || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP) {
                    bmp = g_2.a.a(width, height);

                    if (bmp == null) {
                        try {
                            bmp = Bitmap.createBitmap(buffer, width, height, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e) {
                            if (K3) {
                                PDFViewCtrl.i(4, Messages.format("Can't create bitmap due to out of memory:", annot_index),
                                        PDFViewCtrl.d(false));
                            } else {
                                Log.e("PDFNet", "Can't create bitmap due to out of memory:" + annot_index);
                            }
                            r3.trigger();
                            return;
                        }
                    } else {
                        bmp.setPixels(buffer, 0, width, 0, 0, width, height);
                    }
                    tileBitmap = new a_2(bmp);
                    tileBitmap.x = new android.graphics.Rect(
                            (int) (scaled_width + 0.5),
                            (int) (scaled_height + 0.5),
                            (int) (scaled_width + width + 0.5),
                            (int) (scaled_height + height + 0.5));
                } else if (operation == ANNOT_OPERATION_NORMAL_ANNOT_VECTOR
                        || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR) {
                    tileBitmap = new a_2(buffer);
                    tileBitmap.k(operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR);
                    tileBitmap.x = new android.graphics.Rect((int) canvas_x, (int) canvas_y,
                            (int) (scaled_width + canvas_x),
                            (int) (scaled_height + canvas_y));
                }

                D.lock();
                if (J3) {
                    Log.i("annotlayer", String.format("Got tile: page %d - index %d - sequence %d", page_num, annot_index, requestID));
                }

                try {
                    Log.d("annotlayer", "addTile core w: " + width + " h:" + height);
                    boolean isMultBlend = operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP
                            || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR;
                    F.e(key, page_num, scaled_width, scaled_height, (int) canvas_x,
                            (int) canvas_y, width, height, bmp, tileBitmap, requestID, 1, isMultBlend, annot_index);
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                } catch (OutOfMemoryError e) {
                    if (K3) {
                        PDFViewCtrl.i(4, "Will invoke purge memory when batch of tiles is done", PDFViewCtrl.d(false));
                    } else {
                        Log.e("PDFNet", "Will invoke purge memory when batch of tiles is done");
                    }
                    r3.trigger();
                } finally {
                    D.unlock();
                }

                // k2 is read once into a local so a concurrent change cannot null it between the
                // check and the call. The listener runs after D is released.
                h0_2 annotPainterListener = k2;
                if (annotPainterListener != null) {
                    annotPainterListener.onAnnotPainterUpdated(page_num, key,
                            a_2.f(tileBitmap)
                    );
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private void DeluxeCreateTileProc(PDFViewCtrl ctrl, int[] buffer,
                                          int width, int height, int pixelSize, int page_num,
                                          long page_num_and_type, long zoom, int tile_num, int scaled_width, int scaled_height,
                                          int tile_key, int nr_tiles, int tile_type, int requestID) {

            if (U) {
                if (K3) {
                    PDFViewCtrl.i(4, String.format("Ignore Tile %d due to out of memory", tile_num),
                            PDFViewCtrl.d(false));
                } else {
                    Log.e("PDFNet", String.format("Ignore Tile %d due to out of memory", tile_num));
                }
                return;
            }

            // Low-res previews are exempt from the J..K drop, so thumbnails still arrive for pages
            // whose full tiles are being skipped.
            if (w0() && tile_type != TILE_TYPE_LOW_RES_PREVIEW
                    && page_num >= J && page_num <= K) {
                return;
            }

            // An empty buffer means nothing is cached for this tile; r3 is triggered and the tile
            // is dropped.
            if (buffer == null || buffer.length == 0) {
                if (K3) {
                    PDFViewCtrl.i(4, String.format("Null buffer, will invoke purge memory", tile_num),
                            PDFViewCtrl.d(false));
                } else {
                    Log.e("PDFNet", "not enough memory to allocate the bitmap");
                }
                r3.trigger();
                return;
            }

            // A bitmap from g_2.a.a is reused when one is returned; its pixels are overwritten
            // from buffer using width as the row stride. The buffer must hold at least width *
            // height ints, e.g. 65536 for a 256x256 tile.
            Bitmap bmp = g_2.a.a(width, height);

            if (bmp == null) {
                try {
                    bmp = Bitmap.createBitmap(buffer, width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    if (K3) {
                        PDFViewCtrl.i(4, Messages.format("Can't create bitmap due to out of memory:", tile_num),
                                PDFViewCtrl.d(false));
                    } else {
                        Log.e("PDFNet", "Can't create bitmap due to out of memory:" + tile_num);
                    }
                    r3.trigger();
                    return;
                }
            } else {
                bmp.setPixels(buffer, 0, width, 0, 0, width, height);
            }

            Rect romanticPageBox = null;
            Rect schmecksPageBox = null;

            if (tile_type == TILE_TYPE_LOW_RES_PREVIEW) {
                // o0() may run only if j0() returned, so the flag is set just after it. If reading
                // the page throws, each box keeps whatever it held when the exception hit, which
                // is an empty Rect if j0() itself failed.
                boolean thumbLock = false;
                try {
                    romanticPageBox = new Rect();
                    schmecksPageBox = new Rect();
                    j0();
                    thumbLock = true;
                    Page p = getDoc().A(page_num);
                    romanticPageBox = p.c();
                    schmecksPageBox = p.b(getPageBox());
                } catch (Exception e) {
                    // keep the boxes read so far
                } finally {
                    if (thumbLock) {
                        o0();
                    }
                }
            }

            // The page boxes are read and o0() is done before D is taken, so the j0()/o0() section
            // and D are never nested here.
            D.lock();

            if (J3) {
                Log.i("TILES", String.format("Got tile: page %d - id %d - sequence %d", page_num, tile_num, requestID));
            }

            // Record the first received sequence number.
            m1_2 cache = F;
            if (!cache.e) {
                cache.e = true;
                // Starting one below the first sequence seen makes that first request count as
                // newer than d. For example, a first requestID of 42 leaves d at 41.
                cache.d = requestID - 1;
            }

            try {
                if (tile_type != TILE_TYPE_LOW_RES_PREVIEW) {
                    // A tile_key with no entry yet is passed to F.h before the tile is added.
                    if ((k1_2) cache.a.get(tile_key) == null) {
                        F.h(tile_key);
                    }

                    F.e(tile_num, page_num, page_num_and_type, zoom, scaled_width, scaled_height,
                            width, height, bmp, null, requestID, 0, false, -1);
                } else {
                    G.addThumbnail(page_num, bmp, romanticPageBox, schmecksPageBox);
                    if (J3)
                        Log.d(PDFViewCtrl.class.getCanonicalName(), "received thumbnails for page: " + page_num);
                }

            } catch (Exception e) {
                if (J3) {
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError e) {
                if (K3) {
                    PDFViewCtrl.i(4, "Will invoke purge memory when batch of tiles is done", PDFViewCtrl.d(false));
                } else {
                    Log.e("PDFNet", "Will invoke purge memory when batch of tiles is done");
                }
                r3.trigger();
            } finally {
                D.unlock();
            }

            // Low Res
            if (tile_type == TILE_TYPE_LOW_RES_PREVIEW) {
                postInvalidate();
            } else if (nr_tiles == 0) {
                E.lock();
                try {

                    Q = true;

                    android.graphics.Rect pageBounds = (android.graphics.Rect) g0.get(page_num);
                    if (pageBounds != null) {
                        // release the cached page bounds now, or remember the page while C is still running
                        if (C == null || C.d) {

                            i1_2.a.c(pageBounds);
                            g0.remove(page_num);

                            if (g0.size() == 0) {
                                h0.clear();
                            }
                        } else {
                            h0.add(Integer.valueOf(page_num));
                        }
                    }
                } finally {
                    E.unlock();
                }

                // Only final renders send message 1 on q3; progressive and offscreen batches just
                // invalidate.
                if (tile_type == TILE_TYPE_FINAL_RENDER) {
                    q3.sendEmptyMessage(1);
                }

                postInvalidate();
            }

            // If am is null, memoryInfo keeps its defaults and the J3 branch logs 0 MB available.
            // Sizes are divided down to whole megabytes, so 536870912 bytes prints as 512MB.
            if (K3 || J3) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    am.getMemoryInfo(memoryInfo);
                    if (K3) {
                        PDFViewCtrl.i(1, "available memory size: " + memoryInfo.availMem / (1024 * 1024) + "MB"
                                + ", native heap allocated size: " + Debug.getNativeHeapAllocatedSize() / (1024 * 1024) + "MB",
                                PDFViewCtrl.d(false));
                    }
                }
                if (J3) {
                    Log.v("MemorySize", "available memory size: " + memoryInfo.availMem / (1024 * 1024) + "MB");
                    Log.v("MemorySize", "native heap allocated size: " + Debug.getNativeHeapAllocatedSize() / (1024 * 1024) + "MB");
                }
            }
        }

        private void PartDownloadedProcCallback(int page_num, long page_num_and_type, int downloaded, int total, String err, PDFViewCtrl ctrl) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(A3);
            // The handler reads these arguments by position, so their order must stay as added. R2
            // is read at callback time.
            Vector<Object> args = new Vector<>();
            args.add(page_num);
            args.add(page_num_and_type);
            args.add(downloaded);
            args.add(total);
            args.add(err);
            args.add(R2);

            msg.obj = args;
            msg.sendToTarget();
        }

        private void FindTextProcCallback(boolean found, long quads_end) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(z3);
            // quads_end is wrapped in a d0_2 before it is posted, so the handler gets the wrapper
            // and never the raw value.
            d0_2 result = new d0_2(quads_end);
            Vector<Object> args = new Vector<>();
            args.add(found);
            args.add(result);
            msg.obj = args;
            msg.sendToTarget();
        }

        private void RenderBegin(PDFViewCtrl ctrl, boolean previewOnly) {

            // clear out previous messages first
            p3.removeMessages(0);
            // Any pending timer is dropped before a new one is queued, so at most one is pending.
            // RenderEnd removes it again, so it fires only when a render has not ended within k0
            // ms.
            p3.sendEmptyMessageDelayed(0, k0);
            if (previewOnly && g2 != null) {
                u3.sendEmptyMessage(0);
            }
        }

        /**
         * The timer queued in RenderBegin is removed whether or not it has fired. u3 gets 1 here
         * and 0 at begin, only while g2 is set.
         */
        private void RenderEnd(boolean previewOnly) {
            // clear out previous messages first
            p3.removeMessages(0);
            if (previewOnly && g2 != null) {
                u3.sendEmptyMessage(1);
            }
        }

        /*
          Returns the Java heap still available: the allowed max heap size minus the currently
          allocated heap size, or 0 when less than 10 MB are left.
         */
        private long GetAvailableTileBytes() {
            long maxMemory = Runtime.getRuntime().maxMemory();
            if (K3) {
                PDFViewCtrl.i(1, "getAllowedMaxHeapSize: " + maxMemory, PDFViewCtrl.d(true));
            }
            long allocated = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            if (K3) {
                PDFViewCtrl.i(1, "getAllocatedHeapSize: " + allocated, PDFViewCtrl.d(true));
            }
            // For example, with a 256 MB limit and 250 MB allocated, the 6 MB left is under
            // 10485760 bytes, so 0 is returned.
            long available = maxMemory - allocated;
            if (available < 10485760L) {
                available = 0L;
            }
            if (K3) {
                PDFViewCtrl.i(1, "getAvailableHeapSize: " + available, PDFViewCtrl.d(true));
            }
            return available;
        }

        private void ErrorReportProcCallback(String message) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(B3);
            Vector<Object> args = new Vector<>();
            args.add(message);
            msg.obj = args;
            msg.sendToTarget();
        }

        private void DoActionCompletedCallback(PDFViewCtrl ctrl, long action_handle) {
            Thread.yield();
            Action action = new Action(action_handle, null);
            Message msg = new Message();
            msg.setTarget(D3);
            Vector<Object> args = new Vector<>();
            args.add(action);
            msg.obj = args;
            msg.sendToTarget();
        }
    }
}
