/*
 * Connects a print adapter's layout step to its write step. When layout finishes and an output
 * descriptor exists, it asks the same adapter to write all pages into that descriptor and hands
 * over the stored write callback. On cancel, on failure, or when there is no descriptor, it
 * releases the RenderGate held in callbacks.y, if one is set.
 */
package app.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.google.android.gms.internal.measurement.j3_2;

import app.util2.RenderGate;

// bridge between layout finish and actual write call
public final class PrintLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public final PrintDocumentAdapter.WriteResultCallback writeCallback;
    public final ParcelFileDescriptor descriptor;
    public final PrintDocumentAdapter adapter;
    public final j3_2 callbacks;

    public PrintLayoutCallback(j3_2 callbacks, ParcelFileDescriptor descriptor, PrintDocumentAdapter adapter, PrintWriteCallback writeCallback) {
        this.callbacks = callbacks;
        this.descriptor = descriptor;
        this.adapter = adapter;
        this.writeCallback = writeCallback;
    }

    @Override
    public void onLayoutCancelled() {
        super.onLayoutCancelled();
        RenderGate gate;
        if ((gate = (RenderGate) callbacks.y) != null) {
            gate.release();
        }
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        super.onLayoutFailed(error);
        RenderGate gate;
        if ((gate = (RenderGate) callbacks.y) != null) {
            if (error != null) {
                error.toString();
            }

            gate.release();
        }
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        // With no descriptor there is nowhere to write, so the gate is released just as on cancel
        // or failure.
        if (this.descriptor == null) {
            RenderGate gate;
            if ((gate = (RenderGate) callbacks.y) != null) {
                gate.release();
            }

        } else {
            PageRange[] pages = new PageRange[]{PageRange.ALL_PAGES};
            // The CancellationSignal is created here and stored nowhere, so this class cannot
            // cancel the write once it starts.
            adapter.onWrite(pages, descriptor, new CancellationSignal(), writeCallback);
        }
    }
}
